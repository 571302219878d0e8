package queue;

import java.util.Queue;

import model.Order;

/**
 * IQueueAlgorithm interface defines the contract for all queue algorithms.
 * Each algorithm must implement these methods to manage the order queue.
 */
public interface IQueueAlgorithm {
    void addOrder(Order order);        // Add an order to the queue
    /**
     * ItemWeightAlgorithm removes the returned order and returns null when nothing is queued.
     */
    Order processNextOrder();         // Process the next order based on the algorithm
    Queue<Order> getQueue();          // Retrieve the current queue
}
