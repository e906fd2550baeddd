/*
 * Recycler list item pairing the header data for an order section with a favorite flag; both are
 * set at construction and can be replaced later.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class YourOrderData extends CustomRecyclerViewData {
    private HeaderRvData headerRvData;
    private boolean favorite;

    public YourOrderData(HeaderRvData headerRvData, boolean favorite) {
        this.headerRvData = headerRvData;
        this.favorite = favorite;
    }

    public HeaderRvData getHeaderRvData() {
        return headerRvData;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Only the stored flag changes; no listener or view is told about it here.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHeaderRvData(HeaderRvData headerRvData) {
        this.headerRvData = headerRvData;
    }
}
