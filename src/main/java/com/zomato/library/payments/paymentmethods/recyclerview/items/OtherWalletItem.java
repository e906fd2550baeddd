/*
 * Recycler row data of view type 8 that carries a title, a subtitle, an enabled flag and a nested
 * list of further rows for wallets.
 */
package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.ArrayList;

public class OtherWalletItem extends CustomRecyclerViewData {

    public String title;
    public String subtitle;
    public boolean enabled;
    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public ArrayList<CustomRecyclerViewData> wallets;

    public OtherWalletItem(String title,
                           String subtitle,
                           boolean enabled, ArrayList<CustomRecyclerViewData> wallets) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 8;
        this.enabled = enabled;
        this.wallets = wallets;
    }
}
