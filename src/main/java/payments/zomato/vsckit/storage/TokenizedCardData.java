/*
 * Pairs a customer id with a card alias in an immutable, serializable value that Gson maps to the
 * snake_case keys customer_id and card_alias; TokenizedCards keeps a list of these entries.
 */
package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TokenizedCardData implements Serializable {
    
    @Expose
    @SerializedName("customer_id")
    private final String customerId;

    @Expose
    @SerializedName("card_alias")
    private final String cardAlias;

    public TokenizedCardData(String customerId, String cardAlias) {
        this.customerId = customerId;
        this.cardAlias = cardAlias;
    }

    public final String getCardAlias() {
        return this.cardAlias;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}
