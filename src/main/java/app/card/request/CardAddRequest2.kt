/*
 * Builds the body for adding a card, with Gson writing the token, name, vault and verify value
 * under the keys given. Every field carries @Expose, so a Gson instance that keeps only exposed
 * fields still writes all four.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardAddRequest2(
    @Expose @SerializedName("card_token") val cardToken: String,
    @Expose @SerializedName("card_name") val cardName: String,
    @Expose @SerializedName("vault") val cardVault: String,
    @Expose @SerializedName("verify") val verify: String,
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is CardAddRequest2 &&
                cardToken == other.cardToken &&
                cardName == other.cardName &&
                cardVault == other.cardVault &&
                verify == other.verify
    }


    override fun hashCode(): Int {
        // The four strings are folded into the hash in declaration order, the same fields that
        // equals compares.
        var result = cardToken.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + cardVault.hashCode()
        result = 31 * result + verify.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardAddRequest(" +
                "cardToken=$cardToken, " +
                "cardName=$cardName, " +
                "cardVault=$cardVault, " +
                "verify=$verify" +
                ")"
    }

}
