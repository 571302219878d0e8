package model;

import java.util.Map;

/**
 * Order holds an order's id, its items (name to quantity), the member flag and the time it was made.
 */
public class Order {
    private final int orderId;
    private final Map<String, Integer> items;
    private final boolean isMember;
    /**
     * This is not final, because setOrderTime lets callers backdate an order.
     */
    private long orderTime;

    // Create an order stamped with the current time (epoch milliseconds)
    public Order(int orderId, Map<String, Integer> items, boolean isMember) {
        this.orderId = orderId;
        // The caller's map is kept, not copied, so later changes to it change this order's items
        // and priority.
        this.items = items;
        this.isMember = isMember;
        // Epoch milliseconds, the unit the time-based algorithms compare and divide by 60000.
        this.orderTime = System.currentTimeMillis();
    }

    public int getOrderId() {
        return orderId;
    }

    public Map<String, Integer> getItems() {
        return items;
    }

    public boolean isMember() {
        return isMember;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }
}
