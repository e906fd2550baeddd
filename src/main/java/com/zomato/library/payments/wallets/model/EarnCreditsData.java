package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * List row prompting the user to earn credits; type 7 selects its view type.
 */
public class EarnCreditsData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;

    public EarnCreditsData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 7;
    }
}
