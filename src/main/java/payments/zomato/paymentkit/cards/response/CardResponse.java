/*
 * Gson-mapped card API response that adds a transaction, the user's default payment method and a
 * card id to the fields of GenericResponse.
 */
package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.library.zomato.zcardkit.models.ZomatoPaymentMethodDetails;
import com.library.zomato.zcardkit.models.ZomatoTransaction;
import com.library.zomato.zcardkit.network.responses.GenericResponse;

public class CardResponse extends GenericResponse implements Serializable {

    public ZomatoTransaction getTransaction() {
        return transaction;
    }

    @Expose
    @SerializedName("user_default_payment_method")
    private ZomatoPaymentMethodDetails paymentMethodsDetails;

    /**
     * Public and also exposed through getTransaction, so callers can read or replace it directly.
     */
    @Expose
    @SerializedName("transaction")
    public ZomatoTransaction transaction;

    /**
     * Stays 0 when the JSON has no "card_id", since Gson leaves the Java default for absent keys.
     */
    @Expose
    @SerializedName("card_id")
    private int cardId;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public ZomatoPaymentMethodDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }
}
