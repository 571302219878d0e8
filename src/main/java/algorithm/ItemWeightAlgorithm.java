package algorithm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import model.Order;

import queue.IQueueAlgorithm;

/**
 * ItemWeightAlgorithm processes orders based on the weighted sum of their items.
 * Orders with higher weight sums are prioritized.
 */
public class ItemWeightAlgorithm implements IQueueAlgorithm {
    private final Queue<Order> queue = new LinkedList<>();
    private final Map<String, Integer> itemWeights = new HashMap<>();

    @Override
    public void addOrder(Order order) {
        queue.add(order);
    }

    /**
     * Returns null on an empty queue, and nothing is removed then. The sort is stable, so equal
     * sums go to the earliest-added order.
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
        // Returns the live queue, so changes made through it alter what is processed.
        return queue;
    }

    // Set the weight of an item (only positive integers are allowed)
    public void setItemWeight(String itemName, int weight) {
        if (weight <= 0) {
            throw new IllegalArgumentException("Weight must be a positive value.");
        }
        itemWeights.put(itemName, weight);
    }

    // Get the weight of an item (default is 1 if not set)
    public int getItemWeight(String itemName) {
        return itemWeights.getOrDefault(itemName, 1);
    }

    // Calculate the priority based on the weighted sum (higher is processed first)
    private int comparePriority(Order o1, Order o2) {
        // Sums are recomputed on every comparison, so weight changes apply from the next call.
        int priority1 = calculatePriority(o1);
        int priority2 = calculatePriority(o2);
        return Integer.compare(priority2, priority1); // Descending order
    }

    // Calculate the weighted sum of items in the order
    private int calculatePriority(Order order) {
        // Example: quantities {A: 2, B: 3}, A weighted 4, B unset, give 2*4 + 3*1 = 11.
        return order.getItems().entrySet().stream()
                .mapToInt(entry -> entry.getValue() * getItemWeight(entry.getKey()))
                .sum();
    }
}
