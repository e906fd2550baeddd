/*
 * Recycler list item for a call entry: a display text, the phone numbers kept together as one
 * string, and a call-masking flag.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class OrderSummaryCallData extends CustomRecyclerViewData {

    private String phoneNumbers;
    private String text;
    /**
     * Fixed at construction: it has a getter but no setter, unlike the two strings.
     */
    private boolean callMaskingEnabled;

    /**
     * The argument order is text first, then phone numbers, which differs from the field order.
     */
    public OrderSummaryCallData(String text, String phoneNumbers, boolean callMaskingEnabled) {
        this.text = text;
        this.phoneNumbers = phoneNumbers;
        this.callMaskingEnabled = callMaskingEnabled;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getText() {
        return text;
    }

    public boolean isCallMaskingEnabled() {
        return callMaskingEnabled;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setText(String text) {
        this.text = text;
    }
}
