package algorithm;

import model.Order;

/**
 * MemberPriorityAlgorithm extends TimeWeightedAlgorithm to add an additional priority boost for members.
 */
public class MemberPriorityAlgorithm extends TimeWeightedAlgorithm {
    private static final int MEMBER_PRIORITY_BOOST = 5; // Additional priority for members

    @Override
    public int calculateTimeWeight(Order order) {
        int baseWeight = super.calculateTimeWeight(order); // Base time weight
        int memberBoost = order.isMember() ? MEMBER_PRIORITY_BOOST : 0; // Additional boost for members
        // Example: base 10 gives 15 for a member; non-members keep the base.
        return baseWeight + memberBoost;
    }

    /**
     * Both weights are recomputed, and a line printed, on every call.
     */
    @Override
    protected int comparePriority(Order o1, Order o2) {
        // Compare based on time weight
        int priority1 = calculateTimeWeight(o1);
        int priority2 = calculateTimeWeight(o2);

        // Debugging info for priority comparison
        System.out.printf("Comparing OrderID %d (Priority %d) with OrderID %d (Priority %d)%n",
                o1.getOrderId(), priority1, o2.getOrderId(), priority2);

        // Equal weights fall through, so the smaller orderTime is processed first.
        if (priority1 != priority2) {
            return Integer.compare(priority2, priority1); // Higher priority first
        }

        // Tie-breaker: FIFO (using order timestamps)
        return Long.compare(o1.getOrderTime(), o2.getOrderTime());
    }

}
