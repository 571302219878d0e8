import algorithm.BatchItemAlgorithm;
import algorithm.MemberPriorityAlgorithm;
import algorithm.TimeBasedAlgorithm;

import java.util.Map;

import model.Order;

import queue.OrderQueue;

/**
 * OrderQueueExample queues a few orders, switches the algorithm and serves them until the queue is empty.
 */
public class OrderQueueExample {
    public static void main(String[] args) {
        // The orders are queued under the time-based algorithm first, so they sit in arrival order
        // until the switch.
        OrderQueue orderQueue = new OrderQueue(new TimeBasedAlgorithm());

        Order latte = new Order(1, Map.of("Latte", 2), false);
        Order memberEspresso = new Order(2, Map.of("Espresso", 1), true);
        Order olderOrder = new Order(3, Map.of("Latte", 1, "Espresso", 1), false);
        olderOrder.setOrderTime(System.currentTimeMillis() - 10 * 60 * 1000L); // Ordered 10 minutes ago

        orderQueue.addOrder(latte);
        orderQueue.addOrder(memberEspresso);
        orderQueue.addOrder(olderOrder);

        // Pending orders move to the new algorithm
        orderQueue.setAlgorithm(new MemberPriorityAlgorithm());
        // The loop ends on the first null that processNextOrder returns.
        for (Order next = orderQueue.processNextOrder(); next != null; next = orderQueue.processNextOrder()) {
            System.out.println("Served order " + next.getOrderId());
        }

        try {
            // A batch weight of 0 fails the positive check, so the refusal message is printed.
            new BatchItemAlgorithm().setWeights(0, 1);
        } catch (IllegalArgumentException e) {
            System.out.println("Refused: " + e.getMessage());
        }
    }
}
