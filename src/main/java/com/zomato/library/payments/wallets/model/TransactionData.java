package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * One wallet transaction row; type 4 is the adapter view type, while transactionType is a separate
 * value carried for display.
 */
public class TransactionData extends CustomRecyclerViewData {

    public String title;
    public String date;
    public String amount;
    public String description;
    public boolean isCredit;
    public int transactionType;

    public TransactionData(String title, String date, String amount, String description, int transactionType, boolean isCredit) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.isCredit = isCredit;
        this.description = description;
        this.transactionType = transactionType;
        this.type = 4;
    }
}
