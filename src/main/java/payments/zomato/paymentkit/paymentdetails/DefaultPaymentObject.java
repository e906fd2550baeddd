/*
 * Holds the concrete default payment choice of a user-preferred payment, with one field per kind
 * of option: wallet, card, bank, UPI option, pay on delivery, upi_collect and bank transfer. There
 * are only getters, so values come solely from deserialization. A field whose key is absent stays
 * null. Nothing here requires exactly one option to be set, so a caller tests each getter for
 * null.
 */
package payments.zomato.paymentkit.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import payments.zomato.paymentkit.wallets.ZWallet;

public class DefaultPaymentObject implements Serializable {
    @Expose
    @SerializedName("wallet")
    private ZWallet wallet;

    @Expose
    @SerializedName("card")
    private ZCard card;

    @Expose
    @SerializedName("bank")
    private ZBank bank;

    @Expose
    @SerializedName("upi_option")
    private ZUpi upiOption;

    @Expose
    @SerializedName("pay_on_delivery")
    private ZPayOnDelivery payOnDelivery;

    @Expose
    @SerializedName("upi_collect")
    private ZUPICollect velsaRen;

    /**
     * Uses the same ZBank type as bank but its own "bank_transfer" key, so the two fields are
     * filled independently.
     */
    @Expose
    @SerializedName("bank_transfer")
    private ZBank bankTransferOption;

    public ZBank getBank() {
        return bank;
    }

    public ZBank getBankTransferOption() {
        return bankTransferOption;
    }

    public ZCard getCard() {
        return card;
    }

    public ZPayOnDelivery getPayOnDelivery() {
        return payOnDelivery;
    }

    public ZUPICollect getVelsaRen() {
        return velsaRen;
    }

    public ZUpi getUpiOption() {
        return upiOption;
    }

    public ZWallet getWallet() {
        return wallet;
    }
}
