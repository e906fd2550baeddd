/*
 * Gson wrapper for one entry of card validation data; AddCardPresenter.addCard unwraps each entry
 * into its CardType list.
 */
package app.card.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardTypeResponse {

    @SerializedName("card_type_data")
    @Expose
    private CardType cardTypeData;

    public CardType getCardTypeData() {
        return cardTypeData;
    }

}
