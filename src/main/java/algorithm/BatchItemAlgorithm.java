package algorithm;

import java.util.LinkedList;
import java.util.Queue;

import model.Order;

import queue.IQueueAlgorithm;

/**
 * BatchItemAlgorithm processes orders based on batch and individual item weights.
 * An item ordered more than once counts as a batch; orders with higher weighted sums are prioritized.
 */
public class BatchItemAlgorithm implements IQueueAlgorithm {
    /**
     * getQueue hands out this list as it is, and OrderQueue reads it when it switches algorithms.
     */
    private final Queue<Order> queue = new LinkedList<>();
    private int batchWeight = 2;
    private int individualWeight = 1;

    @Override
    public void addOrder(Order order) {
        // Refuse negative quantities and leave out orders without items
        if (order.getItems().values().stream().anyMatch(quantity -> quantity < 0)) {
            throw new IllegalArgumentException("Quantities must not be negative.");
        }
        // An order with no items is dropped without notice, so processNextOrder never returns it
        // and the queue can stay empty.
        if (!order.getItems().isEmpty()) {
            queue.add(order);
        }
    }

    /**
     * The whole queue is sorted on every call. Stream.sorted is stable, so orders of equal
     * priority come out in arrival order. An empty queue gives null, and removing null changes
     * nothing.
     */
    @Override
    public Order processNextOrder() {
        // Use Java Streams to sort orders based on weighted sums
        Order next = queue.stream()
                .sorted(this::comparePriority)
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

    // Set the batch and individual weights (only positive integers are allowed)
    public void setWeights(int batchWeight, int individualWeight) {
        if (batchWeight <= 0 || individualWeight <= 0) {
            throw new IllegalArgumentException("Weights must be positive values.");
        }
        this.batchWeight = batchWeight;
        this.individualWeight = individualWeight;
    }

    // Get the weights as {batchWeight, individualWeight}
    public int[] getWeights() {
        // This is a new array on each call, so changing it does not change the weights.
        return new int[] {batchWeight, individualWeight};
    }

    // Calculate the priority based on the weighted sum (higher is processed first)
    private int comparePriority(Order o1, Order o2) {
        int priority1 = calculatePriority(o1);
        int priority2 = calculatePriority(o2);
        return Integer.compare(priority2, priority1); // Descending order
    }

    // Calculate the weighted sum of items, weighting batches (quantity over 1) and single items apart
    private int calculatePriority(Order order) {
        // A quantity of 0 adds nothing. With the default weights, {Latte: 2, Espresso: 1} gives
        // 2*2 + 1*1 = 5. The weights are read at comparison time, so setWeights also reorders
        // orders already queued.
        return order.getItems().values().stream()
                .mapToInt(quantity -> quantity * (quantity > 1 ? batchWeight : individualWeight))
                .sum();
    }
}
