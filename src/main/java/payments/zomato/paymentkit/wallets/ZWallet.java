/*
 * Gson-bound description of one wallet: its ids, type, owner and country, balance and its text,
 * currency and where the symbol goes, recharge limit and flags, UI texts with colors, and contact
 * fields. Getters mostly return fields as received; getMaxRechargeAmount parses its string and
 * isCurrencySuffix reads the affix. Many fields are also public, so callers can read them
 * directly, and only the balance and the balance-with-text have setters. The nested Container maps
 * a "wallet" key to one instance, the form used in ZWalletWrapper's wallet list.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZWallet implements java.io.Serializable {
    @Expose
    @SerializedName("display_text")
    public String displayText;
    @Expose
    @SerializedName("wallet_id")
    public int wallet_id;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * Kept as a double, so the amount can carry binary rounding; balance_display holds the text
     * form from the reply.
     */
    @Expose
    @SerializedName("balance")
    public double balance;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("user_id")
    public int user_id;
    @Expose
    @SerializedName("balance_display")
    public String balance_display;
    @Expose
    @SerializedName("currency")
    public String wallet_currency;
    @Expose
    @SerializedName("last_updated")
    public String wallet_last_updated;
    @Expose
    @SerializedName("affix")
    public String affix;
    @Expose
    @SerializedName("vault")
    public String vault;
    @Expose
    @SerializedName("storage_state")
    public String storage_state;
    @Expose
    @SerializedName("country_id")
    public int country_id;
    @Expose
    @SerializedName("max_recharge_amount")
    public String maxRechargeAmount;
    /**
     * An int flag with no default, so an absent key leaves 0, which getRefreshWallet returns
     * unchanged.
     */
    @Expose
    @SerializedName("refresh_wallet")
    private int refreshWallet;
    @Expose
    @SerializedName("img_url")
    public String walletImage;
    @Expose
    @SerializedName("display_text_with_balance")
    private String displayTextWithBalance;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @Expose
    @SerializedName("description_color")
    private String descriptionColor;
    /**
     * Both flags start at 1 and, since Gson fills objects through the no-argument constructor,
     * keep 1 when their keys are absent from the JSON.
     */
    @Expose
    @SerializedName("recharge_available")
    private int rechargeAvailable = 1;
    @Expose
    @SerializedName("status")
    private int status = 1;

    @Expose
    @SerializedName("wallet_type")
    private String mWalletType;
    /**
     * A boxed Long, so an absent key leaves null rather than 0.
     */
    @Expose
    @SerializedName("country_isd_code")
    private Long mCountryIsdCode;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("email")
    private String mEmail;

    public double getBalance() {
        return this.balance;
    }

    public String getBalance_display() {
        return this.balance_display;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDescriptionColor() {
        return this.descriptionColor;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public String getDisplayTextWithBalance() {
        return this.displayTextWithBalance;
    }

    public double getMaxRechargeAmount() {
        try {
            // A missing field gives 0 too.
            return Double.parseDouble(this.maxRechargeAmount);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public int getRechargeAvailable() {
        return this.rechargeAvailable;
    }

    public int getRefreshWallet() {
        return this.refreshWallet;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSubtitleColor() {
        return this.subtitleColor;
    }

    public String getType() {
        return this.type;
    }

    public String getWalletImage() {
        return this.walletImage;
    }

    public String getWallet_currency() {
        return this.wallet_currency;
    }

    public int getWallet_id() {
        return this.wallet_id;
    }

    public String getmWalletType() {
        return this.mWalletType;
    }

    public boolean isCurrencySuffix() {
        // Matches only the exact lowercase word "suffix"; null, "prefix" or "Suffix" all give
        // false.
        return this.affix != null && this.affix.equals("suffix");
    }

    public void setBalance(double d) {
        this.balance = d;
    }

    public void setDisplayTextWithBalance(String str) {
        this.displayTextWithBalance = str;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("wallet")
        public ZWallet wallet;

        public ZWallet getWallet() {
            return this.wallet;
        }
    }
}
