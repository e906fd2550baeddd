/*
 * Row data holding one immutable title string; the constructor writes 46 into the inherited type
 * field for every instance.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class TitleData extends CustomRecyclerViewData{

    private final String title;

    public TitleData(String title) {
        this.title = title;
        type = 46;
    }

    public String getTitle() {
        return title;
    }
}
