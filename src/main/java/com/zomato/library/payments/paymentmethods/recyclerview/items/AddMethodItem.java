/*
 * Recycler row data with view type 5 and no fields of its own.
 */
package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class AddMethodItem extends CustomRecyclerViewData {
    public AddMethodItem() {
        type = 5;
    }
}
