/*
 * Checks ItemWeightAlgorithm's weight table and its selection: setItemWeight stores a positive
 * weight per item name, getItemWeight falls back to 1, and processNextOrder returns and removes
 * the order with the largest sum of quantity times weight.
 */
package test;

import algorithm.ItemWeightAlgorithm;

import java.util.HashMap;
import java.util.Map;

import model.Order;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class ItemWeightAlgorithmTest {
    @Test
    public void testSetAndGetItemWeights() {
        ItemWeightAlgorithm algorithm = new ItemWeightAlgorithm();
        algorithm.setItemWeight("Latte", 3);

        Assertions.assertEquals(3, algorithm.getItemWeight("Latte"),
                "The weight of Latte should be 3.");
        // Unknown never had a weight set, so getOrDefault supplies 1.
        Assertions.assertEquals(1, algorithm.getItemWeight("Unknown"),
                "The default weight for unknown items should be 1.");
    }

    @Test
    public void testPriorityByItemWeight() {
        ItemWeightAlgorithm algorithm = new ItemWeightAlgorithm();

        algorithm.setItemWeight("Latte", 3);
        algorithm.setItemWeight("Espresso", 1);

        // Order 1: Latte weight = 3
        Map<String, Integer> items1 = new HashMap<>();
        items1.put("Latte", 1);
        Order order1 = new Order(1, items1, false);

        // Order 2: Espresso weight = 1 * 2 = 2
        Map<String, Integer> items2 = new HashMap<>();
        items2.put("Espresso", 2);
        Order order2 = new Order(2, items2, false);

        algorithm.addOrder(order1);
        algorithm.addOrder(order2);

        // processNextOrder removes the returned order from the queue, so the second call sees only
        // order2.
        Assertions.assertEquals(order1, algorithm.processNextOrder(),
                "Order with higher item weight should be prioritized.");
        Assertions.assertEquals(order2, algorithm.processNextOrder(),
                "Order with lower item weight should be processed next.");
    }

    @Test
    public void testEmptyQueueProcess() {
        ItemWeightAlgorithm algorithm = new ItemWeightAlgorithm();

        // With no orders the stream's findFirst is empty, orElse gives null, and removing null
        // from the LinkedList leaves it unchanged.
        Assertions.assertNull(algorithm.processNextOrder(),
                "Processing an empty queue should return null.");
    }

    @Test
    public void testInvalidItemWeights() {
        ItemWeightAlgorithm algorithm = new ItemWeightAlgorithm();
        // Zero is the boundary case: setItemWeight rejects any weight of 0 or less.
        Assertions.assertThrows(IllegalArgumentException.class,
                () -> algorithm.setItemWeight("Latte", 0),
                "Setting a non-positive weight should throw an exception.");
    }
}
