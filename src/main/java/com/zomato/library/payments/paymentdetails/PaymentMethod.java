/*
 * Gson-mapped Serializable description of one payment method: its type, category, status, message,
 * image and display text, plus a linked wallet that no annotation maps. Visibility and recharge
 * availability arrive as ints and are read back as booleans that are true only for exactly 1, with
 * boolean setters writing 1 or 0. ValidPaymentMethodContainer wraps one method under the "valid"
 * key, matching the list shape PaymentMethodsCollection unwraps.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.wallets.ZWallet;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("status")
    public int status = 0;

    @Expose
    @SerializedName("message")
    public String message = "";

    @Expose
    @SerializedName("visible")
    public int isVisible = 0;

    /**
     * Defaults to 1, so a response without recharge_available reports recharge as available,
     * whereas a missing visible key leaves isVisible at 0, meaning hidden.
     */
    @Expose
    @SerializedName("recharge_available")
    public int rechargeAvailable = 1;

    @Expose
    @SerializedName("payment_category")
    public String paymentCategory = "";

    @Expose
    @SerializedName("img_url")
    public String walletImage = "";

    @Expose
    @SerializedName("display_text")
    public String displayText = "";

    public ZWallet linkedWallet = new ZWallet();

    public String getDisplayText() {
        return displayText;
    }

    public boolean isRechargeAvailable() {
        return rechargeAvailable == 1;
    }

    /**
     * Any value other than 1, for example 2 or -1, counts as not visible.
     */
    public boolean isVisible() {
        return isVisible == 1;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public ZWallet getLinkedWallet() {
        return linkedWallet;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setIsVisible(boolean isAvailable) {
        if (isAvailable) {
            isVisible = 1;
        } else {
            isVisible = 0;
        }
    }

    public void setRechargeAvailable(boolean rechargeAvailable) {
        if (rechargeAvailable) {
            this.rechargeAvailable = 1;
        } else {
            this.rechargeAvailable = 0;
        }
    }

    public void setLinkedWallet(ZWallet linkedWallet) {
        this.linkedWallet = linkedWallet;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWalletImage() {
        return walletImage;
    }

    public void setWalletImage(String walletImage) {
        this.walletImage = walletImage;
    }

    /**
     * Serializable wrapper matching a JSON object whose single mapped key "valid" holds the
     * method; the field is null when that key is absent.
     */
    public static class ValidPaymentMethodContainer implements Serializable {
        public PaymentMethod getValidPaymentMethod() {
            return validPaymentMethod;
        }

        public void setValidPaymentMethod(PaymentMethod validPaymentMethod) {
            this.validPaymentMethod = validPaymentMethod;
        }

        @Expose
        @SerializedName("valid")
        public PaymentMethod validPaymentMethod;
    }
}
