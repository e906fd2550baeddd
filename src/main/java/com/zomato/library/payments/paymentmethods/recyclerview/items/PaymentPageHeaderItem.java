package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

/**
 * The title row at the top of a payment page list (such as "Select a payment method").
 */
public class PaymentPageHeaderItem extends PageHeaderItem {

    public PaymentPageHeaderItem() {
        super();
    }

    public PaymentPageHeaderItem(String pageTitle) {
        super(pageTitle);
    }
}
