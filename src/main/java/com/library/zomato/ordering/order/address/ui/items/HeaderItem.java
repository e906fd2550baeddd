/*
 * A payment page header reused as a list row: it sets the given title and marks the row as view
 * type 1.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;

public class HeaderItem extends PaymentPageHeaderItem {

    public HeaderItem(String title) {
        super();
        setPageTitle(title);
        type = 1;
    }

}
