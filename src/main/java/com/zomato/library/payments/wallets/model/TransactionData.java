package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * One wallet transaction row (type 4 is the adapter view type): when it was added (seconds), its
 * text, amount, the transaction's type ("Purchase" or another), the amount's colour and whether a
 * separator follows.
 */
public class TransactionData extends CustomRecyclerViewData {

    public String addedOn;
    public String displayText;
    public String displayAmount;
    public String transactionType;
    public boolean showSeparator;
    public int displayAmountColor;

    public TransactionData(String addedOn, String displayText, String displayAmount, String transactionType, int displayAmountColor, boolean showSeparator) {
        this.addedOn = addedOn;
        this.displayText = displayText;
        this.displayAmount = displayAmount;
        this.showSeparator = showSeparator;
        this.transactionType = transactionType;
        this.displayAmountColor = displayAmountColor;
        this.type = 4;
    }
}
