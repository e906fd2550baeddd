/*
 * Builds a list row from required layout params and optional extras, copying the fields once at
 * construction.
 */
package com.zomato.ui.android.nitro.detailslayout;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * Row of type 13; description, footer and tag come from the extras, and are null without them.
 */
public class DetailsLayoutRvData extends CustomRecyclerViewData {
    public String title;
    public String value;
    public String description;
    public boolean expanded;
    public String footer;
    public String tag;

    /**
     * detailsLayoutParams is read directly and must be non-null; only the extras are checked for
     * null.
     */
    public DetailsLayoutRvData(DetailsLayoutParams detailsLayoutParams, DetailsLayoutExtras detailsLayoutExtras) {
        this.title = detailsLayoutParams.title;
        this.value = detailsLayoutParams.value;
        this.description = detailsLayoutExtras != null ? detailsLayoutExtras.description : null;
        this.expanded = detailsLayoutParams.expanded;
        this.footer = detailsLayoutExtras != null ? detailsLayoutExtras.footer : null;
        this.tag = detailsLayoutExtras != null ? detailsLayoutExtras.tag : null;
    }

    @Override
    public int getType() {
        return 13;
    }

    /**
     * Holds the fields every details row needs; the extras supply the rest.
     */
    public static class DetailsLayoutParams {
        public String title;
        public String value;
        public boolean expanded;
    }
}
