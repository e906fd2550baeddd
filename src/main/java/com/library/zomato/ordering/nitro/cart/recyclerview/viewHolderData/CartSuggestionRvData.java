/*
 * Wraps a list of suggested menu items for one list row; the list is kept by reference, not
 * copied.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.List;

public class CartSuggestionRvData extends CustomRecyclerViewData {

    private List<ZMenuItem> suggestedItems;

    public CartSuggestionRvData(List<ZMenuItem> suggestedItems) {
        this.suggestedItems = suggestedItems;
    }

    public List<ZMenuItem> getSuggestedItems() {
        return suggestedItems;
    }

    /**
     * The view type is fixed at 6 by overriding getType instead of assigning the type field.
     */
    @Override
    public int getType() {
        return 6;
    }
}
