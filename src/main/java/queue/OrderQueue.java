package queue;

import java.util.Queue;

import model.Order;

/**
 * OrderQueue passes orders to a swappable queue algorithm that decides which order is processed next.
 */
public class OrderQueue {
    private IQueueAlgorithm algorithm;

    public OrderQueue(IQueueAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    // Switch to another algorithm, handing it every pending order in queue order
    public void setAlgorithm(IQueueAlgorithm algorithm) {
        // Pending orders are handed over before the swap, in the old queue's iteration order, and
        // the old queue is not emptied. If the new algorithm's addOrder throws, the old algorithm
        // stays in place.
        this.algorithm.getQueue().forEach(algorithm::addOrder);
        this.algorithm = algorithm;
    }

    public void addOrder(Order order) {
        algorithm.addOrder(order);
    }

    public Order processNextOrder() {
        return algorithm.processNextOrder();
    }

    public Queue<Order> getQueue() {
        return algorithm.getQueue();
    }
}
