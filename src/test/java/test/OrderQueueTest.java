/*
 * Drives OrderQueue with concrete algorithms, including switching the algorithm through
 * setAlgorithm before or after orders are queued. The cases expect a processed order to leave the
 * queue and equal-scoring orders to come out in insertion order. They also expect queued orders to
 * be ranked by whichever algorithm is set when processNextOrder runs.
 */
package test;

import algorithm.BatchItemAlgorithm;
import algorithm.MemberPriorityAlgorithm;
import algorithm.TimeBasedAlgorithm;
import algorithm.TimeWeightedAlgorithm;

import java.util.Map;

import model.Order;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

import queue.OrderQueue;

public class OrderQueueTest {

    @Test
    public void testQueueWithSingleOrder() {
        OrderQueue queue = new OrderQueue(new TimeBasedAlgorithm());

        Order singleOrder = new Order(1, Map.of("Latte", 1), false);

        queue.addOrder(singleOrder);

        Assertions.assertEquals(singleOrder, queue.processNextOrder(), "Single order should be processed correctly.");
        // Processing must remove the order, so getQueue is expected to be empty afterwards.
        Assertions.assertTrue(queue.getQueue().isEmpty(), "Queue should be empty after processing the single order.");
    }

    @Test
    public void testQueueWithIdenticalOrders() {
        OrderQueue queue = new OrderQueue(new MemberPriorityAlgorithm());
        // The switch happens before any order is added, so only BatchItemAlgorithm ranks these two
        // member orders with equal items.
        queue.setAlgorithm(new BatchItemAlgorithm());
        Map<String, Integer> items = Map.of("Latte", 1);
        Order order1 = new Order(1, items, true);
        Order order2 = new Order(2, items, true);

        queue.addOrder(order1);
        queue.addOrder(order2);

        Assertions.assertEquals(order1, queue.processNextOrder(), "First identical order should be processed first.");
        Assertions.assertEquals(order2, queue.processNextOrder(), "Second identical order should be processed second.");
    }

    @Test
    public void testAlgorithmSwitchPreservesOrderPriority() {
        OrderQueue queue = new OrderQueue(new TimeWeightedAlgorithm());
        Map<String, Integer> items = Map.of("Item", 1);
        Order order1 = new Order(1, items, false);
        Order order2 = new Order(2, items, true);

        queue.addOrder(order1);
        queue.addOrder(order2);
        // Orders were queued under TimeWeightedAlgorithm; the test expects them still present
        // after the switch, where MemberPriorityAlgorithm adds 5 to order2's weight because it is
        // a member.
        queue.setAlgorithm(new MemberPriorityAlgorithm());

        Assertions.assertEquals(order2, queue.processNextOrder(), "Member order should still have higher priority after algorithm switch.");
        Assertions.assertEquals(order1, queue.processNextOrder(), "Non-member order should be processed second.");
    }
}
