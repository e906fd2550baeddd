/*
 * Recycler row data holding one message string; view type 7 is passed to the superclass
 * constructor.
 */
package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PaymentMessageItem extends CustomRecyclerViewData {

    public String message;

    public PaymentMessageItem(String message) {
        super(7);
        this.message = message;
    }
}
