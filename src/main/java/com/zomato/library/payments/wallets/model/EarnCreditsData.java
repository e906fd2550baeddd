/*
 * List-row model holding the title and description of an earn-credits entry, marked as adapter
 * view type 7.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class EarnCreditsData extends CustomRecyclerViewData {

    public String title;
    public String description;

    public EarnCreditsData(String title, String description) {
        this.title = title;
        this.description = description;
        this.type = 7;
    }
}
