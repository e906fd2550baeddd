/*
 * Carries the default payment method details returned with an add-card reply: a wallet, a boolean
 * flag and the user-preferred payment entry. All three are read only through getters after Gson
 * fills them.
 */
package payments.zomato.paymentkit.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.wallets.ZWallet;

public class PaymentMethodsDetails implements Serializable {

    @Expose
    @SerializedName("zomato_wallet")
    private ZWallet zomatoWallet;
    @Expose
    @SerializedName("is_direct_payment")
    private boolean showLoaderBeforeOrder;
    @Expose
    @SerializedName("user_preferred_payment")
    private UserPreferredPayment userPreferredPayment;

    public boolean getShowLoaderBeforeOrder() {
        return showLoaderBeforeOrder;
    }

    public UserPreferredPayment getUserPreferredPayment() {
        return userPreferredPayment;
    }

    public ZWallet getZomatoWallet() {
        return zomatoWallet;
    }
}
