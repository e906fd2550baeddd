/*
 * Row model for a recycler list whose title and subtitle are text-with-colour objects and whose
 * button and dash colours are strings. All four are set once in the constructor and have no
 * setters. getType reports the constant 3 as its row type.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

public class PaymentOfferPromoData extends CustomRecyclerViewData {
    private TextAndColorObject title;
    private TextAndColorObject subtitle;
    /**
     * Colours are kept as strings here, while PromoOfferData keeps int colours, so any parsing
     * falls to whoever reads them.
     */
    private String buttonColor;
    private String dashColor;

    public PaymentOfferPromoData(TextAndColorObject title, TextAndColorObject subtitle, String buttonColor, String dashColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonColor = buttonColor;
        this.dashColor = dashColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getDashColor() {
        return dashColor;
    }

    public TextAndColorObject getSubtitle() {
        return subtitle;
    }

    public TextAndColorObject getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 3;
    }
}
