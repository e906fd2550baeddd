/*
 * Holds a loyalty ledger as a header title, a header subtitle and a list of Transaction entries,
 * all parsed by Gson.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;
import java.util.List;

/**
 * Loyalty Ledger Object
 */

public class ZLoyaltyLedger implements Serializable {


    @SerializedName("header_title")
    @Expose
    private TextAndColorObject headerTitle;
    @SerializedName("header_subtitle")
    @Expose
    private TextAndColorObject headerSubtitle;
    /**
     * The singular key "transaction" holds the whole list; it starts as null and stays null if the
     * key is absent, while each entry's getters supply defaults for missing titles.
     */
    @SerializedName("transaction")
    @Expose
    private List<Transaction> transaction = null;

    public TextAndColorObject getHeaderSubtitle() {
        return headerSubtitle;
    }

    public TextAndColorObject getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<Transaction> getTransaction() {
        return transaction;
    }

    public void setHeaderSubtitle(TextAndColorObject headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public void setHeaderTitle(TextAndColorObject headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setTransaction(List<Transaction> transaction) {
        this.transaction = transaction;
    }
}
