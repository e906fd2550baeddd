/*
 * Gson model for a link-wallet reply that holds the linked wallet, wrapped by a container that
 * reads it from the "response" key.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.models.GSONGenericResponseObject;

import java.io.Serializable;

public class GsonGenericLinkWalletResponse extends GSONGenericResponseObject implements Serializable {

    @SerializedName ("wallet")
    @Expose
    public ZWallet wallet;

    /**
     * Starts with an empty ZWallet, so a reply without a "wallet" key still yields a non-null
     * wallet.
     */
    public GsonGenericLinkWalletResponse () {
        wallet = new ZWallet();
    }

    public ZWallet getWallet () {
        return wallet;
    }

    public void setWallet (ZWallet wallet) {
        this.wallet = wallet;
    }

    public static class GsonGenericLinkWalletResponseContainer implements Serializable {
        @SerializedName ("response")
        @Expose
        public GsonGenericLinkWalletResponse linkWalletResponse;

        /**
         * Same pattern one level up: the container always begins with an empty link response.
         */
        public GsonGenericLinkWalletResponseContainer () {
            linkWalletResponse = new GsonGenericLinkWalletResponse();
        }

        public GsonGenericLinkWalletResponse getLinkWalletResponse () {
            return linkWalletResponse;
        }

        public void setLinkWalletResponse (GsonGenericLinkWalletResponse linkWalletResponse) {
            this.linkWalletResponse = linkWalletResponse;
        }
    }
}
