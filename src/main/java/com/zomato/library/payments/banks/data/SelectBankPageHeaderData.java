/*
 * Carries a page header string as a recycler row; the type field starts at 0, but the constructor
 * sets it to 2, which getType then returns.
 */
package com.zomato.library.payments.banks.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class SelectBankPageHeaderData extends CustomRecyclerViewData {
    public String header;
    public int type = 0;

    public SelectBankPageHeaderData(String header) {
        this.header = header;
        this.type = 2;
    }

    @Override
    public int getType() {
        return type;
    }
}
