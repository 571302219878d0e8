/*
 * Checks that TimeBasedAlgorithm hands out orders oldest first by order time, both when creation
 * and insertion order agree and when a later-added order carries an earlier time.
 */
package test;

import algorithm.TimeBasedAlgorithm;

import java.util.HashMap;
import java.util.Map;

import model.Order;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class TimeBasedAlgorithmTest {
    @Test
    public void testOldestOrderProcessedFirst() {
        TimeBasedAlgorithm algorithm = new TimeBasedAlgorithm();

        // Item maps are empty, so only timing can separate the two orders.
        Map<String, Integer> items1 = new HashMap<>();
        Order order1 = new Order(1, items1, false);

        Map<String, Integer> items2 = new HashMap<>();
        Order order2 = new Order(2, items2, false);

        algorithm.addOrder(order1);
        algorithm.addOrder(order2);

        Assertions.assertEquals(order1, algorithm.processNextOrder(),
                "Oldest order should be processed first.");
        Assertions.assertEquals(order2, algorithm.processNextOrder(),
                "Next oldest order should come next.");
    }

    @Test
    public void testOrderTimeDecidesOverArrival() {
        TimeBasedAlgorithm algorithm = new TimeBasedAlgorithm();

        Order newerOrder = new Order(1, new HashMap<>(), false);
        Order olderOrder = new Order(2, new HashMap<>(), false);
        // Order time is set 60 * 1000L = 60000 below newerOrder's, while insertion order still
        // puts newerOrder first, so only the time can make olderOrder win.
        olderOrder.setOrderTime(newerOrder.getOrderTime() - 60 * 1000L);

        algorithm.addOrder(newerOrder);
        algorithm.addOrder(olderOrder);

        Assertions.assertEquals(olderOrder, algorithm.processNextOrder(),
                "The order with the earlier order time should be processed first, though added later.");
    }
}
