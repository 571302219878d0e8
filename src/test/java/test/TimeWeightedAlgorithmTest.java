/*
 * JUnit 5 tests that pin down how TimeWeightedAlgorithm behaves. Orders go in through addOrder and
 * come out of processNextOrder ranked by a weight, which comes from each order's age in minutes
 * compared against two thresholds. When weights tie, the earlier order time wins.
 * setTimeThresholds is checked for the inputs it rejects and accepts, and calculateTimeWeight is
 * probed directly at tier boundaries. Each test builds its own algorithm instance, so no queued
 * orders carry over between tests.
 */
package test;

import algorithm.TimeWeightedAlgorithm;

import java.util.HashMap;
import java.util.Map;

import model.Order;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class TimeWeightedAlgorithmTest {

    @Test
    public void testEmptyQueue() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();
        // An empty queue yields null rather than throwing.
        Assertions.assertNull(algorithm.processNextOrder(), "Processing an empty queue should return null.");
    }

    @Test
    public void testSingleOrder() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();
        Map<String, Integer> items = new HashMap<>();
        items.put("Item1", 1);

        Order singleOrder = new Order(1, items, false);
        algorithm.addOrder(singleOrder);

        Assertions.assertEquals(singleOrder, algorithm.processNextOrder(), "Single order should be processed correctly.");
    }

    @Test
    public void testFIFOForTiedWeights() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();
        Map<String, Integer> items1 = new HashMap<>();
        items1.put("Item1", 1);

        Order order1 = new Order(1, items1, false);

        Map<String, Integer> items2 = new HashMap<>();
        items2.put("Item2", 1);

        // Both orders are stamped at construction a moment apart, so they land in the same weight
        // tier. Passing therefore relies on order1 being no later than order2.
        Order order2 = new Order(2, items2, false);

        algorithm.addOrder(order1);
        algorithm.addOrder(order2);

        Assertions.assertEquals(order1, algorithm.processNextOrder(), "FIFO order: Order 1 should be processed first.");
        Assertions.assertEquals(order2, algorithm.processNextOrder(), "FIFO order: Order 2 should be processed second.");
    }

    @Test
    public void testDynamicThresholds() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();
        // With thresholds 3 and 7, the tiers checked below give a 5-minute-old order weight 2 and
        // an 8-minute-old order weight 3.
        algorithm.setTimeThresholds(3, 7);

        long currentTime = System.currentTimeMillis();
        // Ages are in milliseconds. The long literal makes the product long.
        long fiveMinutesAgo = currentTime - 5 * 60 * 1000L;
        long eightMinutesAgo = currentTime - 8 * 60 * 1000L;

        Map<String, Integer> items1 = new HashMap<>();
        items1.put("Item1", 1);

        Order midPriorityOrder = new Order(1, items1, false);
        midPriorityOrder.setOrderTime(fiveMinutesAgo);

        Map<String, Integer> items2 = new HashMap<>();
        items2.put("Item2", 1);

        Order highPriorityOrder = new Order(2, items2, false);
        highPriorityOrder.setOrderTime(eightMinutesAgo);

        // The older order is added second, so it can only come out first if weight outranks
        // insertion order.
        algorithm.addOrder(midPriorityOrder);
        algorithm.addOrder(highPriorityOrder);

        Assertions.assertEquals(highPriorityOrder, algorithm.processNextOrder(), "High-priority order should be processed first.");
        Assertions.assertEquals(midPriorityOrder, algorithm.processNextOrder(), "Mid-priority order should be processed second.");
    }

    @Test
    public void testInvalidThresholds() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();

        Assertions.assertThrows(IllegalArgumentException.class, () -> algorithm.setTimeThresholds(-1, 5),
                "Negative thresholds should throw an exception.");

        Assertions.assertThrows(IllegalArgumentException.class, () -> algorithm.setTimeThresholds(5, 3),
                "Logical error (low >= mid) should throw an exception.");

        // Zero is rejected as well as negatives, so the lower threshold must be at least 1.
        Assertions.assertThrows(IllegalArgumentException.class, () -> algorithm.setTimeThresholds(0, 5),
                "Thresholds below 1 minute should throw an exception.");
    }

    @Test
    public void testDefaultThresholds() {
        // The default thresholds are not set here. The test only expects 2-minute and 6-minute
        // ages to fall in different tiers, with the older one ranked higher.
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();

        long currentTime = System.currentTimeMillis();
        long twoMinutesAgo = currentTime - 2 * 60 * 1000L;
        long sixMinutesAgo = currentTime - 6 * 60 * 1000L;

        Map<String, Integer> items1 = new HashMap<>();
        items1.put("Item1", 1);

        Order lowPriorityOrder = new Order(1, items1, false);
        lowPriorityOrder.setOrderTime(twoMinutesAgo);

        Map<String, Integer> items2 = new HashMap<>();
        items2.put("Item2", 1);

        Order highPriorityOrder = new Order(2, items2, false);
        highPriorityOrder.setOrderTime(sixMinutesAgo);

        algorithm.addOrder(lowPriorityOrder);
        algorithm.addOrder(highPriorityOrder);

        Assertions.assertEquals(highPriorityOrder, algorithm.processNextOrder(), "Default thresholds: High-priority order should be processed first.");
        Assertions.assertEquals(lowPriorityOrder, algorithm.processNextOrder(), "Default thresholds: Low-priority order should be processed second.");
    }

    @Test
    public void testValidThresholds() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();

        algorithm.setTimeThresholds(2, 5);

        // The second call with the same values shows that thresholds can be set again without
        // error.
        Assertions.assertDoesNotThrow(() -> algorithm.setTimeThresholds(2, 5),
                "Valid thresholds should not throw an exception.");
    }

    @Test
    public void testTimeWeightTiers() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();
        algorithm.setTimeThresholds(3, 7);

        long currentTime = System.currentTimeMillis();
        // One order is reused, with setOrderTime moving its age before each weight check.
        Order order = new Order(1, Map.of("Item1", 1), false);

        // Worked against thresholds 3 and 7: 2 minutes gives 1, exactly 3 gives 2 (the low bound
        // is inclusive), 6 gives 2, and exactly 7 gives 3. Ages are measured against the clock at
        // call time, so each boundary case sits at or just past its threshold.
        int[] minutesAgo = {2, 3, 6, 7};
        int[] expectedWeights = {1, 2, 2, 3};
        for (int i = 0; i < minutesAgo.length; i++) {
            order.setOrderTime(currentTime - minutesAgo[i] * 60 * 1000L);
            Assertions.assertEquals(expectedWeights[i], algorithm.calculateTimeWeight(order),
                    "An order " + minutesAgo[i] + " minutes old should have weight " + expectedWeights[i] + ".");
        }
    }

    @Test
    public void testTieBrokenByOrderTime() {
        TimeWeightedAlgorithm algorithm = new TimeWeightedAlgorithm();

        Order laterOrder = new Order(1, Map.of("Item1", 1), false);
        Order earlierOrder = new Order(2, Map.of("Item2", 1), false);
        // The second order is created later but stamped one minute earlier. Its being processed
        // first shows that ties are broken by order time, not by the order of addOrder calls.
        earlierOrder.setOrderTime(laterOrder.getOrderTime() - 60 * 1000L);

        algorithm.addOrder(laterOrder);
        algorithm.addOrder(earlierOrder);

        Assertions.assertEquals(earlierOrder, algorithm.processNextOrder(),
                "Within one weight tier the earlier order should be processed first, though added later.");
    }
}
