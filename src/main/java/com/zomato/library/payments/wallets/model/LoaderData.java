/*
 * List-row model with no data, marking a loading row as view type 5.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class LoaderData extends CustomRecyclerViewData {
    public LoaderData() {
        super();
        this.type = 5;
    }
}
