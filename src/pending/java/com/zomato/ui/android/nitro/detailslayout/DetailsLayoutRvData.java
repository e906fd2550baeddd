package com.zomato.ui.android.nitro.detailslayout;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * Row of type 13; description, footer and tag always start null, and the extras argument is not
 * read.
 */
public class DetailsLayoutRvData extends CustomRecyclerViewData {
    public String title;
    public String value;
    public String description;
    public boolean expanded;
    public String footer;
    public String tag;

    public DetailsLayoutRvData(DetailsLayoutParams detailsLayoutParams, DetailsLayoutExtras detailsLayoutExtras) {
        this.title = detailsLayoutParams.title;
        this.value = detailsLayoutParams.value;
        this.description = null;
        this.expanded = detailsLayoutParams.expanded;
        this.footer = null;
        this.tag = null;
    }

    @Override
    public int getType() {
        return 13;
    }

    public static class DetailsLayoutParams {
        public String title;
        public String value;
        public boolean expanded;
    }
}
