package algorithm;

import java.util.LinkedList;
import java.util.Queue;

import model.Order;

import queue.IQueueAlgorithm;

/**
 * TimeWeightedAlgorithm processes orders based on how long they have been waiting.
 * Orders in a higher waiting-time tier are prioritized; ties are served first come, first served.
 */
public class TimeWeightedAlgorithm implements IQueueAlgorithm {
    private final Queue<Order> queue = new LinkedList<>();
    private int lowThreshold = 3; // Minutes of waiting before the middle weight
    private int midThreshold = 5; // Minutes of waiting before the highest weight

    @Override
    public void addOrder(Order order) {
        queue.add(order);
    }

    @Override
    public Order processNextOrder() {
        // Use Java Streams to sort orders based on time weights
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

    // Set the waiting-time thresholds in minutes (low must be at least 1 and mid above low)
    public void setTimeThresholds(int low, int mid) {
        // Keeping 1 <= low < mid leaves each of the three tiers reachable.
        if (low < 1 || mid <= low) {
            throw new IllegalArgumentException("Thresholds must satisfy 1 <= low < mid.");
        }
        lowThreshold = low;
        midThreshold = mid;
    }

    // Calculate the time weight from the waiting time in whole minutes (1, 2 or 3)
    public int calculateTimeWeight(Order order) {
        // Integer division truncates, so 2 min 59 s counts as 2. With the defaults 3 and 5, 2
        // minutes gives 1, 4 gives 2, and 5 or more gives 3. The weight comes from the current
        // clock, so it rises while an order waits.
        long waitingMinutes = (System.currentTimeMillis() - order.getOrderTime()) / 60_000;
        if (waitingMinutes < lowThreshold) {
            return 1;
        }
        return waitingMinutes < midThreshold ? 2 : 3;
    }

    // Compare by time weight (higher is processed first), then by order time (FIFO)
    protected int comparePriority(Order o1, Order o2) {
        int priority1 = calculateTimeWeight(o1);
        int priority2 = calculateTimeWeight(o2);
        if (priority1 != priority2) {
            return Integer.compare(priority2, priority1); // Descending order
        }
        // Equal times give 0, and the stable sort then keeps arrival order.
        return Long.compare(o1.getOrderTime(), o2.getOrderTime());
    }
}
