package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.data.button.ButtonData;

/**
 * Restaurant row of the order summary: the restaurant's name and address, and the button under
 * them (e.g. downloading the invoice); the button may be null.
 */
public class OrderSummaryRestHeaderData extends CustomRecyclerViewData {

    private final String titleText;
    private final String subtitleText;
    private final ButtonData buttonData;

    public OrderSummaryRestHeaderData(String titleText, String subtitleText, ButtonData buttonData) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonData = buttonData;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public ButtonData getButtonData() {
        return buttonData;
    }
}
