package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * List row holding a wallet balance; type 3 selects its view type in the adapter.
 */
public class BalanceData extends CustomRecyclerViewData {

    public String balance;

    public BalanceData(String balance) {
        this.balance = balance;
        this.type = 3;
    }
}
