package algorithm;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.Queue;

import model.Order;

import queue.IQueueAlgorithm;

/**
 * TimeBasedAlgorithm processes orders by their order time.
 * The oldest order is processed first.
 */
public class TimeBasedAlgorithm implements IQueueAlgorithm {
    private final Queue<Order> queue = new LinkedList<>();

    @Override
    public void addOrder(Order order) {
        // Unlike BatchItemAlgorithm, every order is queued, including one with no items.
        queue.add(order);
    }

    /**
     * The order time is read when serving, so an order backdated after it was added still moves
     * ahead. An empty queue returns null.
     */
    @Override
    public Order processNextOrder() {
        // Use Java Streams to find the earliest order (the sort is stable, so equal times keep arrival order)
        Order next = queue.stream()
                .sorted(Comparator.comparingLong(Order::getOrderTime))
                .findFirst()
                .orElse(null);
        // Remove the chosen order itself, not just the head of the queue
        queue.remove(next);
        return next;
    }

    @Override
    public Queue<Order> getQueue() {
        return queue;
    }
}
