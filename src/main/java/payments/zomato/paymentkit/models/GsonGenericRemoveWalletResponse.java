/*
 * Generic reply for removing a wallet: the inherited status and message plus the id of the wallet
 * concerned. A nested container wraps it under the "response" key. Both types have no-argument
 * constructors, so Gson keeps their defaults when keys are absent.
 */
package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericRemoveWalletResponse extends GSONGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("wallet_id")
    public int walletId = 0;

    public GsonGenericRemoveWalletResponse() {
        super();
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public static class GsonGenericRemoveWalletResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        public GsonGenericRemoveWalletResponse removeWalletResponse;

        public GsonGenericRemoveWalletResponseContainer() {
            removeWalletResponse = new GsonGenericRemoveWalletResponse();
        }

        public GsonGenericRemoveWalletResponse getRemoveWalletResponse() {
            return removeWalletResponse;
        }

        public void setRemoveWalletResponse(GsonGenericRemoveWalletResponse removeWalletResponse) {
            this.removeWalletResponse = removeWalletResponse;
        }
    }
}
