/*
 * Gson model that reads the JSON key card_type_data into a CardSpec, exposed through a getter
 * only.
 */
package app.model.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import x9.a.h.e.cardops.CardSpec;

public class CardTypeHolder {

    @Expose
    @SerializedName("card_type_data")
    private CardSpec cardTypeData;

    public CardSpec getCardTypeData() {
        return this.cardTypeData;
    }
}
