/*
 * List-row model for a page header's title and subtitle, marked as adapter view type 1.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PageHeaderData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;

    public PageHeaderData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 1;
    }
}
