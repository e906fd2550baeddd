/*
 * Gson model for an add-wallet reply carrying an auth reference id, the wallet and an OTP skip
 * flag. The nested container maps the top-level "response" key onto it.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.models.GSONGenericResponseObject;

import java.io.Serializable;

public class GSONGenericAddWalletResponse extends GSONGenericResponseObject implements Serializable {

    /**
     * Empty string rather than null when the reply has no auth_reference_id.
     */
    @Expose
    @SerializedName ("auth_reference_id")
    public String authReferenceId = "";

    @Expose
    @SerializedName ("wallet")
    public ZWallet zWallet;

    /**
     * Sent as an int; getSkipOtpVerification treats only 1 as true, so 0, 2 or a missing field all
     * read as false.
     */
    @Expose
    @SerializedName ("skip_otp_verification")
    public int skipOtpVerification;

    public ZWallet getzWallet () {
        return zWallet;
    }

    public void setzWallet (ZWallet zWallet) {
        this.zWallet = zWallet;
    }

    public String getAuthReferenceId () {
        return authReferenceId;
    }

    public void setAuthReferenceId (String authReferenceId) {
        this.authReferenceId = authReferenceId;
    }

    public boolean getSkipOtpVerification () {
        return skipOtpVerification == 1;
    }

    public void setSkipOtpVerification (int skipOtpVerification) {
        this.skipOtpVerification = skipOtpVerification;
    }

    public static class GsonGenericAddWalletResponseContainer implements Serializable {
        @SerializedName ("response")
        @Expose
        public GSONGenericAddWalletResponse addWalletResponse;

        /**
         * Starts with an empty response object, so getAddWalletResponse returns null only if the
         * JSON or setAddWalletResponse supplies null.
         */
        public GsonGenericAddWalletResponseContainer () {
            addWalletResponse = new GSONGenericAddWalletResponse();
        }

        public GSONGenericAddWalletResponse getAddWalletResponse () {
            return addWalletResponse;
        }

        public void setAddWalletResponse (GSONGenericAddWalletResponse addWalletResponse) {
            this.addWalletResponse = addWalletResponse;
        }
    }
}
