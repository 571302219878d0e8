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
        OrderQueue queue1 = new OrderQueue(new TimeBasedAlgorithm());

        Order singleOrder = new Order(1, Map.of("Latte", 1), false);

        queue1.addOrder(singleOrder);

        Assertions.assertEquals(singleOrder, queue1.processNextOrder(), "Single order should be processed correctly.");
        Assertions.assertTrue(queue1.getQueue().isEmpty(), "Queue should be empty after processing the single order.");
    }

    @Test
    public void testQueueWithIdenticalOrders() {
        OrderQueue queue1 = new OrderQueue(new MemberPriorityAlgorithm());
        queue1.setAlgorithm(new BatchItemAlgorithm());
        Map<String, Integer> items = Map.of("Latte", 1);
        Order order1 = new Order(1, items, true);
        Order order2 = new Order(2, items, true);

        queue1.addOrder(order1);
        queue1.addOrder(order2);

        Assertions.assertEquals(order1, queue1.processNextOrder(), "First identical order should be processed first.");
        Assertions.assertEquals(order2, queue1.processNextOrder(), "Second identical order should be processed second.");
    }

    @Test
    public void testAlgorithmSwitchPreservesOrderPriority() {
        OrderQueue queue1 = new OrderQueue(new TimeWeightedAlgorithm());
        Map<String, Integer> items = Map.of("Item", 1);
        Order order1 = new Order(1, items, false);
        Order order2 = new Order(2, items, true);

        queue1.addOrder(order1);
        queue1.addOrder(order2);
        queue1.setAlgorithm(new MemberPriorityAlgorithm());

        Assertions.assertEquals(order2, queue1.processNextOrder(), "Member order should still have higher priority after algorithm switch.");
        Assertions.assertEquals(order1, queue1.processNextOrder(), "Non-member order should be processed second.");
    }
}
