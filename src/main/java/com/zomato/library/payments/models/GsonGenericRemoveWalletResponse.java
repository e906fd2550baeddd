/*
 * Gson mapping of a remove-wallet response carrying a wallet_id, which defaults to 0 when the key
 * is absent. The nested container maps the outer "response" key and starts with an empty response
 * object, so getRemoveWalletResponse returns that object when the key is absent.
 */
package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericRemoveWalletResponse extends GSONGenericResponseObject implements Serializable {
    @SerializedName("wallet_id")
    @Expose
    public int walletId = 0;

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public static class GsonGenericRemoveWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        public GsonGenericRemoveWalletResponse removeWalletResponse = new GsonGenericRemoveWalletResponse();

        public GsonGenericRemoveWalletResponse getRemoveWalletResponse() {
            return removeWalletResponse;
        }

        public void setRemoveWalletResponse(GsonGenericRemoveWalletResponse removeWalletResponse) {
            this.removeWalletResponse = removeWalletResponse;
        }

    }
}
