/*
 * Row model with a plain-string title and subtitle and int colours. All four are set once in the
 * constructor and, with no setters, never change. getType reports the constant 5 as its row type.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoOfferData extends CustomRecyclerViewData {
    private String title;
    private String subtitle;
    /**
     * Colours are ints here, not strings as in PaymentOfferPromoData, so callers can use them
     * without parsing.
     */
    private int buttonColor;
    private int dashColor;

    public PromoOfferData(String title, String subtitle, int buttonColor, int dashColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonColor = buttonColor;
        this.dashColor = dashColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getDashColor() {
        return dashColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 5;
    }
}
