/*
 * Gson-bound model of the reply to adding a wallet, holding the wallet, an OTP-skip flag and an
 * auth reference on top of the fields of GSONGenericResponseObject. The nested container maps the
 * outer "response" key to this object, so a parser reads the container and then calls
 * getAddWalletResponse.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

public class GSONGenericAddWalletResponse extends GSONGenericResponseObject implements Serializable {
    @Expose
    @SerializedName("skip_otp_verification")
    public int skipOtpVerification;
    @Expose
    @SerializedName("wallet")
    public ZWallet zWallet;
    @Expose
    @SerializedName("auth_reference_id")
    public String authReferenceId = "";

    public String getAuthReferenceId() {
        return this.authReferenceId;
    }

    /**
     * True only when the int is exactly 1; 0, 2 or an absent key (which leaves 0) all give false.
     */
    public boolean getSkipOtpVerification() {
        return this.skipOtpVerification == 1;
    }

    public ZWallet getzWallet() {
        return this.zWallet;
    }

    public void setAuthReferenceId(String str) {
        this.authReferenceId = str;
    }

    public void setSkipOtpVerification(int i) {
        this.skipOtpVerification = i;
    }

    public void setzWallet(ZWallet zWallet) {
        this.zWallet = zWallet;
    }

    public static class GsonGenericAddWalletResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        public GSONGenericAddWalletResponse addWalletResponse = new GSONGenericAddWalletResponse();

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return this.addWalletResponse;
        }

        public void setAddWalletResponse(GSONGenericAddWalletResponse gSONGenericAddWalletResponse) {
            this.addWalletResponse = gSONGenericAddWalletResponse;
        }
    }
}
