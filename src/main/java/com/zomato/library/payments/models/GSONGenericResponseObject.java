package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.payment.response.CheckoutResponse;

/**
 * The common part of the payments API's replies: a status ("success" or not), a message to show,
 * and for wallet additions the checkout to continue with.
 */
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

    /**
     * The reply under its "response" key; an empty object until Gson fills it, so a body without
     * that key still gives one.
     */
    public static class GsonGenericResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public GSONGenericResponseObject responseContainer;

        public GsonGenericResponseContainer() {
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
