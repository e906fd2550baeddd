/*
 * Carries a promo row's title and left icon-font text as a list item of view type 38, which the
 * constructor sets.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ApplyPromoRVData extends CustomRecyclerViewData {

    private String title;
    private String leftIconfont;

    public ApplyPromoRVData(String title, String leftIconfont) {
        type = 38;
        this.title = title;
        this.leftIconfont = leftIconfont;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }

    public String getTitle() {
        return title;
    }
}
