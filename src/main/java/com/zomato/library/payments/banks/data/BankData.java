/*
 * Wraps a bank as a recycler row of type 1, keeping the bank returned by getmBank() when that is
 * non-null and the passed bank otherwise.
 */
package com.zomato.library.payments.banks.data;

import com.zomato.library.payments.banks.ZBank;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class BankData extends CustomRecyclerViewData {
    public ZBank bank;
    public int type;

    public BankData(ZBank bank) {
        this.bank = bank.getmBank() != null ? bank.getmBank() : bank;
        this.type = 1;
    }

    @Override
    public int getType() {
        return type;
    }
}
