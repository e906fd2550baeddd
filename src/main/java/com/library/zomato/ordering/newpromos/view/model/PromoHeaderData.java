/*
 * Holds the title, subtitle and enabled flag for a promo header row, tagged with view type 1;
 * every value is fixed at construction because no setters exist.
 */
package com.library.zomato.ordering.newpromos.view.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoHeaderData extends CustomRecyclerViewData {

    private String title;
    private String subtitle;
    private boolean isEnabled;

    public PromoHeaderData(String title, String subtitle, boolean isEnabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.type = 1;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
