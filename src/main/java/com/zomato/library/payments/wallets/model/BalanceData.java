/*
 * List-row model for a balance text, marked as adapter view type 3.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class BalanceData extends CustomRecyclerViewData {

    public String balanceDisplay;

    public BalanceData(String balanceDisplay) {
        this.balanceDisplay = balanceDisplay;
        this.type = 3;
    }
}
