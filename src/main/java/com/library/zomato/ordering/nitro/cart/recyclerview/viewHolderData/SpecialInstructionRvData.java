/*
 * Holds the title and special instruction text for the cart's instruction row. Both start null and
 * change only through their setters, and the getters return the last value stored.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class SpecialInstructionRvData extends CustomRecyclerViewData {

    private String title;
    private String specialIntruction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecialIntruction() {
        return specialIntruction;
    }

    public void setSpecialIntruction(String specialIntruction) {
        this.specialIntruction = specialIntruction;
    }

}
