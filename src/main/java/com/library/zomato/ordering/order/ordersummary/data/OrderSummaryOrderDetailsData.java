/*
 * Recycler list item grouping up to six labelled rows of an order summary (order number, phone,
 * delivery address, scheduling, time, payment), each a KeyValueStringPairData. There is no
 * constructor, so every row starts null and is filled only through its setter, and any getter may
 * return null.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class OrderSummaryOrderDetailsData extends CustomRecyclerViewData {

    /**
     * Rows are held by reference, so changing a returned KeyValueStringPairData through its
     * setters changes what this item holds.
     */
    private KeyValueStringPairData orderNumberKeyValue;
    private KeyValueStringPairData phoneKeyValue;
    private KeyValueStringPairData deliveryAddressKeyValue;
    private KeyValueStringPairData schedulingKeyValue;
    private KeyValueStringPairData timeKeyValue;
    private KeyValueStringPairData paymentKeyValue;

    /**
     * The getters and setters below only read and replace references; nothing validates or copies
     * them.
     */
    public KeyValueStringPairData getDeliveryAddressKeyValue() {
        return deliveryAddressKeyValue;
    }

    public KeyValueStringPairData getOrderNumberKeyValue() {
        return orderNumberKeyValue;
    }

    public KeyValueStringPairData getPaymentKeyValue() {
        return paymentKeyValue;
    }

    public KeyValueStringPairData getPhoneKeyValue() {
        return phoneKeyValue;
    }

    public KeyValueStringPairData getSchedulingKeyValue() {
        return schedulingKeyValue;
    }

    public KeyValueStringPairData getTimeKeyValue() {
        return timeKeyValue;
    }

    public void setDeliveryAddressKeyValue(KeyValueStringPairData deliveryAddressKeyValue) {
        this.deliveryAddressKeyValue = deliveryAddressKeyValue;
    }

    public void setOrderNumberKeyValue(KeyValueStringPairData orderNumberKeyValue) {
        this.orderNumberKeyValue = orderNumberKeyValue;
    }

    public void setPaymentKeyValue(KeyValueStringPairData paymentKeyValue) {
        this.paymentKeyValue = paymentKeyValue;
    }

    public void setPhoneKeyValue(KeyValueStringPairData phoneKeyValue) {
        this.phoneKeyValue = phoneKeyValue;
    }

    public void setSchedulingKeyValue(KeyValueStringPairData schedulingKeyValue) {
        this.schedulingKeyValue = schedulingKeyValue;
    }

    public void setTimeKeyValue(KeyValueStringPairData timeKeyValue) {
        this.timeKeyValue = timeKeyValue;
    }
}
