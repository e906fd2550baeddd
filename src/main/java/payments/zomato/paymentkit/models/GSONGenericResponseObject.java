/*
 * Models a generic server reply read with Gson: a status string, a message string and an optional
 * add-wallet checkout payload. A nested container holds the reply under the JSON key "response".
 * The add-card and remove-wallet replies extend this class for status and message, and each adds
 * its own container of the same shape.
 */
package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.payment.response.CheckoutResponse;

public class GSONGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("add_wallet_info")
    public CheckoutResponse addWalletInfo;
    @Expose
    @SerializedName("status")
    public String status = "";
    @Expose
    @SerializedName("message")
    public String message = "";

    public CheckoutResponse getAddWalletInfo() {
        return addWalletInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class GsonGenericResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public GSONGenericResponseObject responseContainer;

        public GsonGenericResponseContainer() {
            // Pre-filled so that getResponseContainer returns an object with "" status and message
            // when "response" is missing.
            responseContainer = new GSONGenericResponseObject();
        }

        public GSONGenericResponseObject getResponseContainer() {
            return responseContainer;
        }

        public void setResponseContainer(GSONGenericResponseObject responseContainer) {
            this.responseContainer = responseContainer;
        }
    }
}
