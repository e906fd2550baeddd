/*
 * Row data for a footer entry in a list, marked with view type 2.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class FooterItem extends CustomRecyclerViewData {

    public FooterItem() {
        type = 2;
    }
}
