/*
 * Wraps a single title string as a list item whose view type, 40, is set in the constructor.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class CartInfoData extends CustomRecyclerViewData {

    private String title;

    public CartInfoData(String title) {
        this.title = title;
        type = 40;
    }

    public String getTitle() {
        return title;
    }
}
