/*
 * Holds the data for a card shown when there is no content: a caller-chosen view type, the overlay
 * data to render and a click listener, all fixed at construction.
 */
package com.library.zomato.ordering.order.history.recyclerview.data;

import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.ui.click.ClickListener;

public class NoContentViewCardData extends CustomRecyclerViewData {

    private ClickListener listener;
    private NitroOverlayData nitroOverlayData;

    /**
     * Unlike the order card, which always uses type 0, this card takes its view type from the
     * caller.
     */
    public NoContentViewCardData(int type, NitroOverlayData overlayData, ClickListener listener) {
        super();
        this.type = type;
        this.nitroOverlayData = overlayData;
        this.listener = listener;
    }


    public ClickListener getListener() {
        return listener;
    }

    public NitroOverlayData getNitroOverlayData() {
        return nitroOverlayData;
    }

}
