/*
 * Gson-bound record of one wallet transaction with its ids, type, display texts, date, amount,
 * currency and track id. Getters hand values back as received, except getDisplayAmountColor, which
 * turns the color string into an int through ColorParser. The nested Container maps a
 * "transaction" key to one record. Setters exist for only four display fields, so the rest are set
 * only by deserialization.
 */
package payments.zomato.paymentkit.wallets;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.color.ColorParser;

public class ZTransaction implements java.io.Serializable {

    public static final String TYPE_PURCHASE= "Purchase";

    @Expose
    @SerializedName("transaction_id")
    private long transactionId;
    @SerializedName("transaction_reference_id")
    private String transactionReferenceId;
    @Expose
    @SerializedName("transaction_type")
    private String transaction_type = "";
    @Expose
    @SerializedName("display_text")
    private String display_text = "";
    @Expose
    @SerializedName("added_on")
    private String added_on = "";
    @Expose
    @SerializedName("display_amount")
    private String display_amount = "";
    @SerializedName("currency")
    private String currencySymbol;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("amount")
    private String amount;
    @SerializedName("display_amount_color")
    private String displayAmountColor = "";
    @SerializedName("track_id")
    private String trackId;

    public String getAdded_on() {
        return this.added_on;
    }

    /**
     * Returns the raw "amount" string, separate from display_amount; it stays null when the key is
     * absent since it has no default.
     */
    public String getAmountWithoutCurrency() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDisplayAmountColor() {
        // A null or empty color skips parsing and returns the fixed constant below; the
        // empty-string default sends an absent key down this path.
        if (TextUtils.isEmpty(this.displayAmountColor)) {
            return -2147483647;
        }
        return ColorParser.parseColorSafe(this.displayAmountColor);
    }

    public String getDisplay_amount() {
        return this.display_amount;
    }

    public String getDisplay_text() {
        return this.display_text;
    }

    public String getTrackId() {
        return trackId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public String getTransaction_type() {
        return this.transaction_type;
    }

    public void setAdded_on(String str) {
        this.added_on = str;
    }

    public void setDisplay_amount(String str) {
        this.display_amount = str;
    }

    public void setDisplay_text(String str) {
        this.display_text = str;
    }

    public void setTransaction_type(String str) {
        this.transaction_type = str;
    }

    public static class Container implements java.io.Serializable {
        @Expose
        @SerializedName("transaction")
        private ZTransaction transaction = new ZTransaction();

        public ZTransaction getTransaction() {
            return this.transaction;
        }

        public void setTransaction(ZTransaction zTransaction) {
            this.transaction = zTransaction;
        }
    }
}
