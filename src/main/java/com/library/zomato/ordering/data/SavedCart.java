/*
 * Stores a snapshot of an unfinished cart: the restaurant's name, address, image and id; the order
 * with its dishes; the delivery address; pickup and order type; and tracking flags. A caller-set
 * timestamp drives expiry. isCurrentTimeLessThanMaxTime compares the time elapsed since that
 * moment with a limit read from preferences, falling back to one hour. getSavedCartCount totals
 * item quantities. Order and userAddress start as empty objects, but their setters accept null, so
 * the count guards against it.
 */
package com.library.zomato.ordering.data;

import com.library.zomato.ordering.menucart.models.OrderType;

import app.utils.Prefs;

import java.io.Serializable;

public class SavedCart implements Serializable {

    /**
     * 1 × 60 × 60 × 1000 = 3,600,000 milliseconds, used only when preferences hold no
     * "max_save_cart_time" value.
     */
    private static final int defaultMaxSaveCartTime = 1 * 60 * 60 * 1000; // an hour
    public String resName = "";
    public String resAddress = "";
    public String resThumbImage = "";
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis. It stays 0 until
     * setTimestamp is called.
     */
    public long timestamp;
    public int resId;
    public boolean isPickup = false;
    public Order order = new Order();
    public UserAddress userAddress = new UserAddress();
    private boolean shouldShowSavedCart = false;
    private OrderType orderType;
    private String goldState;
    public boolean isAutoZCreditTracked;
    public boolean isDefaultTipTracked;

    // A boolean signals whether POR items were added or not.
    public boolean porItemsAdded = false;

    public SavedCart() {
    }

    public String getGoldState() {
        return goldState;
    }

    public Order getOrder() {
        return order;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getResAddress() {
        return resAddress;
    }

    public int getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public String getResThumbImage() {
        return resThumbImage;
    }

    /**
     * Sums quantities, not distinct items: dishes with quantities 2 and 3 give 5. Null items are
     * skipped, and a null order, a null dish list or an empty list gives 0.
     */
    public int getSavedCartCount() {
        if (order != null && order.getDishes() != null && order.getDishes().size() != 0) {
            int totalCount = 0;
            for (OrderItem orderItem : order.getDishes()) {
                if(orderItem != null) {
                    totalCount = totalCount + orderItem.getQuantity();
                }
            }
            return totalCount;
        } else
            return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public boolean isAutoZCreditTracked() {
        return isAutoZCreditTracked;
    }

    public boolean isCurrentTimeLessThanMaxTime() {
        //cart should be shown if the current time is less than the max save cart time
        long maxSaveCartTime = Prefs.getInt("max_save_cart_time", defaultMaxSaveCartTime);
        // Example: a cart saved 10 minutes ago gives 600,000 < 3,600,000, so the result is true.
        // With timestamp still 0, the elapsed time spans the whole epoch and the result is false.
        return (System.currentTimeMillis() - timestamp) < maxSaveCartTime;
    }

    public boolean isDefaultTipTracked() {
        return isDefaultTipTracked;
    }

    public boolean isPickup() {
        return isPickup;
    }

    public boolean isPorItemsAdded() {
        return porItemsAdded;
    }

    public boolean isShouldShowSavedCart() {
        return shouldShowSavedCart;
    }

    public void setAutoZCreditTracked(boolean autoZCreditTracked) {
        isAutoZCreditTracked = autoZCreditTracked;
    }

    public void setDefaultTipTracked(boolean isDefaultTipTracked) {
        this.isDefaultTipTracked = isDefaultTipTracked;
    }

    public void setGoldState(String goldState) {
        this.goldState = goldState;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setPickup(boolean isPickup) {
        this.isPickup = isPickup;
    }

    public void setPorItemsAdded(boolean porItemsAdded) {
        this.porItemsAdded = porItemsAdded;
    }

    public void setResAddress(String resAddress) {
        this.resAddress = resAddress;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResThumbImage(String resThumbImage) {
        this.resThumbImage = resThumbImage;
    }

    public void setShouldShowSavedCart(boolean shouldShowSavedCart) {
        this.shouldShowSavedCart = shouldShowSavedCart;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
