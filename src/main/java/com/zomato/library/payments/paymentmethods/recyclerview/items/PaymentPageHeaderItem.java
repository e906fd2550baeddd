package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

/**
 * The title row at the top of a payment page list (such as "Select a payment method"). Its lists'
 * adapters make and bind it under view type 1.
 */
public class PaymentPageHeaderItem extends PageHeaderItem {

    public PaymentPageHeaderItem() {
        super();
        setType(1);
    }

    public PaymentPageHeaderItem(String pageTitle) {
        super(pageTitle);
        setType(1);
    }
}
