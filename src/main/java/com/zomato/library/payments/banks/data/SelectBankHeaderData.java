/*
 * Carries a header string as a recycler row whose view type is always 0.
 */
package com.zomato.library.payments.banks.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class SelectBankHeaderData extends CustomRecyclerViewData {
    public String header;

    public SelectBankHeaderData(String header) {
        this.header = header;
    }

    @Override
    public int getType() {
        return 0;
    }
}
