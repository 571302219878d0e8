/*
 * Exercises BatchItemAlgorithm through its weight setters and the addOrder/processNextOrder pair,
 * with each test building a fresh instance so no queue state carries between cases. The tests pin
 * down the expected contract: weights read back as a two-element array, non-positive weights are
 * rejected, and an empty queue yields null. Higher-scoring orders come first, with ties in
 * insertion order. Orders with no items are never returned, negative quantities are rejected when
 * added, and the two weights can reverse which order wins.
 */
package test;

import algorithm.BatchItemAlgorithm;

import java.util.HashMap;
import java.util.Map;

import model.Order;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class BatchItemAlgorithmTest {
    @Test
    public void testSetAndGetWeights() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();
        algorithm.setWeights(5, 2);

        // Index 0 is expected to hold the batch weight and index 1 the individual weight, in the
        // same order as the setWeights arguments.
        int[] weights = algorithm.getWeights();
        Assertions.assertEquals(5, weights[0], "Batch weight should be set to 5.");
        Assertions.assertEquals(2, weights[1], "Individual weight should be set to 2.");
    }

    @Test
    public void testSetInvalidWeights() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();
        // Zero and a negative value are each checked, so both weights must be strictly greater
        // than zero.
        Assertions.assertThrows(IllegalArgumentException.class,
                () -> algorithm.setWeights(0, 2),
                "Should throw exception when batch weight is non-positive.");
        Assertions.assertThrows(IllegalArgumentException.class,
                () -> algorithm.setWeights(3, -1),
                "Should throw exception when individual weight is non-positive.");
    }

    @Test
    public void testEmptyQueueProcess() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();
        Assertions.assertNull(algorithm.processNextOrder(),
                "Processing an empty queue should return null.");
    }

    @Test
    public void testItemPriorityBasedOnBatchWeight() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();

        // Order 1: Lower batch weight
        Map<String, Integer> items1 = new HashMap<>();
        items1.put("Item1", 1);
        items1.put("Item2", 1);
        items1.put("Item3", 1);
        // Quantity totals are 3, 5 and 6 and the largest single quantities are 1, 2 and 3, so the
        // expected sequence 3, 2, 1 follows the descending order of either measure.
        Order order1 = new Order(1, items1, false);

        // Order 2: Higher batch weight
        Map<String, Integer> items2 = new HashMap<>();
        items2.put("Item1", 2);
        items2.put("Item2", 1);
        items2.put("Item3", 2);
        Order order2 = new Order(2, items2, false);

        // Order 3: Highest batch weight
        Map<String, Integer> items3 = new HashMap<>();
        items3.put("Item1", 1);
        items3.put("Item2", 2);
        items3.put("Item3", 3);
        Order order3 = new Order(3, items3, false);

        // Add orders to the queue
        algorithm.addOrder(order1);
        algorithm.addOrder(order2);
        algorithm.addOrder(order3);

        // Assert that orders are prioritized by weight
        Assertions.assertEquals(order3, algorithm.processNextOrder(), "Order with batch weight 3 should be processed first.");
        // Each call must remove the order it returns, otherwise order3 would come back again here.
        Assertions.assertEquals(order2, algorithm.processNextOrder(), "Order with batch weight 2 should be processed second.");
        Assertions.assertEquals(order1, algorithm.processNextOrder(), "Order with batch weight 1 should be processed last.");
    }

    @Test
    public void testIdenticalOrdersWithPriorityTie() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();

        Map<String, Integer> items = new HashMap<>();
        items.put("Item1", 2);
        Order order1 = new Order(1, items, false);
        // Both orders share one items map, so any score built from items is equal and only arrival
        // can decide; order1 was added first.
        Order order2 = new Order(2, items, false);

        algorithm.addOrder(order1);
        algorithm.addOrder(order2);

        // Expect FIFO tie-breaking
        Assertions.assertEquals(order1, algorithm.processNextOrder(), "FIFO order: Order 1 should be processed first.");
        Assertions.assertEquals(order2, algorithm.processNextOrder(), "FIFO order: Order 2 should be processed second.");
    }

    @Test
    public void testOrderWithNoItems() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();

        Map<String, Integer> items = new HashMap<>();
        Order emptyOrder = new Order(1, items, false);

        algorithm.addOrder(emptyOrder);
        // One order was added, yet null is expected, so an order with no items must never be
        // handed out by processNextOrder.
        Assertions.assertNull(algorithm.processNextOrder(), "Empty order should not be processed.");
    }

    @Test
    public void testOrderWithInvalidQuantities() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();

        Map<String, Integer> items = new HashMap<>();
        items.put("Item1", -1);
        Order invalidOrder = new Order(1, items, false);

        // The exception is expected from addOrder itself, so the quantity check has to run when
        // the order enters the queue, not when it is processed.
        Assertions.assertThrows(IllegalArgumentException.class,
                () -> algorithm.addOrder(invalidOrder),
                "Adding an order with negative quantities should throw an exception.");
    }

    @Test
    public void testLargeOrderProcessing() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();

        Map<String, Integer> items = new HashMap<>();
        for (int i = 1; i <= 100; i++) {
            // Keys Item1 to Item100 are distinct, giving 100 entries of quantity 1 each.
            items.put("Item" + i, 1);
        }

        Order largeOrder = new Order(1, items, false);
        algorithm.addOrder(largeOrder);

        Assertions.assertEquals(1, algorithm.processNextOrder().getOrderId(), "Large order should be processed correctly.");
    }

    @Test
    public void testWeightsDecidePriority() {
        BatchItemAlgorithm algorithm = new BatchItemAlgorithm();
        algorithm.setWeights(1, 5);

        // Batch order: 2 * 1 = 2; individual order: 1 * 5 = 5
        Order batchOrder = new Order(1, Map.of("Latte", 2), false);
        Order individualOrder = new Order(2, Map.of("Espresso", 1), false);

        algorithm.addOrder(batchOrder);
        algorithm.addOrder(individualOrder);

        Assertions.assertEquals(individualOrder, algorithm.processNextOrder(),
                "With individual weight 5 over batch weight 1 the single item should be processed first.");
    }
}
