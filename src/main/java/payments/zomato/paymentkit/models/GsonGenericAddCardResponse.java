/*
 * Extends the generic reply with the result of adding a card: the saved card id, a Transaction
 * with checkout and tracking values, and the user's default payment method details. Status and
 * message are inherited from GSONGenericResponseObject. A nested container wraps the whole reply
 * under "response", like the base class container.
 */
package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.paymentdetails.PaymentMethodsDetails;

public class GsonGenericAddCardResponse extends GSONGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("card_id")
    public int cardId = 0;

    @Expose
    @SerializedName("transaction")
    public Transaction transaction;
    @Expose
    @SerializedName("user_default_payment_method")
    public PaymentMethodsDetails paymentMethodsDetails;

    public GsonGenericAddCardResponse() {
        super();
        // Pre-creates an empty Transaction, so getTransaction is non-null when "transaction" is
        // absent; all of that Transaction's fields are then null.
        transaction = new Transaction();
    }

    public int getCardId() {
        return cardId;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public static class GsonGenericAddCardResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        public GsonGenericAddCardResponse addCardResponse;

        public GsonGenericAddCardResponseContainer() {
            // Pre-filled so getAddCardResponse is non-null when "response" is missing, with a
            // blank Transaction inside.
            addCardResponse = new GsonGenericAddCardResponse();
        }

        public GsonGenericAddCardResponse getAddCardResponse() {
            return addCardResponse;
        }

        public void setAddCardResponse(GsonGenericAddCardResponse addCardResponse) {
            this.addCardResponse = addCardResponse;
        }
    }
}
