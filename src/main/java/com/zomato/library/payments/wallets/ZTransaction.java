/*
 * Gson model for one wallet transaction: ids, amount text, currency code and symbol, type, display
 * text and amount, the date added, and an optional display color. The nested Container reads one
 * transaction from a "transaction" key. Most fields are plain strings returned as stored; only the
 * color is converted on read.
 */
package com.zomato.library.payments.wallets;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.SpanTextUtils;

import java.io.Serializable;

public class ZTransaction implements Serializable {

    public static final String TYPE_PURCHASE = "Purchase";

    /**
     * Transaction record id
     */
    @Expose
    @SerializedName ("transaction_id")
    private long transactionId;

    /**
     * Transaction amount
     */
    @SerializedName ("amount")
    private String amount;

    /**
     * Color as a string; an empty or absent value means no color was sent.
     */
    @SerializedName ("display_amount_color")
    private String displayAmountColor = "";

    /**
     * currencyCode, currencySymbol, trackId and transactionReferenceId have no setters, so only
     * deserialization fills them, and they stay null when absent.
     */
    @SerializedName ("currency_code")
    private String currencyCode;

    @SerializedName ("currency")
    private String currencySymbol;

    @SerializedName ("track_id")
    private String trackId;

    @SerializedName ("transaction_reference_id")
    private String transactionReferenceId;


    @Expose
    @SerializedName ("transaction_type")
    private String transaction_type = "";

    @Expose
    @SerializedName ("display_text")
    private String display_text = "";

    @Expose
    @SerializedName ("added_on")
    private String added_on = "";

    @Expose
    @SerializedName ("display_amount")
    private String display_amount = "";

    public String getAdded_on () {
        return added_on;
    }

    public String getAmountWithoutCurrency () {
        return amount;
    }

    public String getCurrencyCode () {
        return currencyCode;
    }

    public String getCurrencySymbol () {
        return currencySymbol;
    }

    /**
     * With no color string it returns the fixed value -2147483647 instead of a parsed color.
     * Otherwise it returns whatever SpanTextUtils.parseColorSafe makes of the text.
     */
    public int getDisplayAmountColor () {
        if (TextUtils.isEmpty(displayAmountColor)) {
            return -2147483647;
        }
        return SpanTextUtils.parseColorSafe(displayAmountColor);
    }

    public String getDisplay_amount () {
        return display_amount;
    }

    public String getDisplay_text () {
        return display_text;
    }

    public String getTrackId () {
        return trackId;
    }

    /**
     * 0 when the JSON has no transaction_id, since the field is a primitive long.
     */
    public long getTransactionId () {
        return transactionId;
    }

    public String getTransactionReferenceId () {
        return transactionReferenceId;
    }

    public String getTransaction_type () {
        return transaction_type;
    }

    public void setAdded_on (String added_on) {
        this.added_on = added_on;
    }

    public void setDisplay_amount (String display_amount) {
        this.display_amount = display_amount;
    }

    public void setDisplay_text (String display_text) {
        this.display_text = display_text;
    }

    public void setTransaction_type (String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName ("transaction")
        private ZTransaction transaction;

        /**
         * Starts with an empty transaction, so getTransaction is non-null until null is set or
         * deserialized.
         */
        public Container () {
            transaction = new ZTransaction();
        }

        public ZTransaction getTransaction () {
            return transaction;
        }

        public void setTransaction (ZTransaction transaction) {
            this.transaction = transaction;
        }
    }
}
