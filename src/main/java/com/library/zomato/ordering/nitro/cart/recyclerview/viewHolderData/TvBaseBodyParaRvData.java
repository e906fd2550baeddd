package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * A paragraph of body text in the cart (view type 5).
 */
public class TvBaseBodyParaRvData extends CustomRecyclerViewData {

    private final String text;

    public TvBaseBodyParaRvData(String text) {
        this.text = text;
        setType(5);
    }

    public String getText() {
        return text;
    }
}
