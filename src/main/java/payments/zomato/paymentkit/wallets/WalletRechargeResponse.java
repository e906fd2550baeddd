/*
 * Gson-bound model of a wallet recharge reply holding a checkout URL, a response URL, a status and
 * a message, all as strings. The nested container maps the outer "response" key to it, and plain
 * getters and setters expose each field.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletRechargeResponse implements Serializable {
    @Expose
    @SerializedName("checkout_url")
    public String checkoutUrl = "";
    @Expose
    @SerializedName("response_url")
    public String responseUrl = "";
    @Expose
    @SerializedName("status")
    public String status = "";
    @Expose
    @SerializedName("message")
    public String message = "";

    public String getCheckoutUrl() {
        return this.checkoutUrl;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseUrl() {
        return this.responseUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCheckoutUrl(String str) {
        this.checkoutUrl = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setResponseUrl(String str) {
        this.responseUrl = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public static class WalletRechargeResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public WalletRechargeResponse rechargeResponse = new WalletRechargeResponse();

        public WalletRechargeResponse getRechargeResponse() {
            return this.rechargeResponse;
        }

        public void setRechargeResponse(WalletRechargeResponse walletRechargeResponse) {
            this.rechargeResponse = walletRechargeResponse;
        }
    }
}
