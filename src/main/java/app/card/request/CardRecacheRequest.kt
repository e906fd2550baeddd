/*
 * Pairs a card token with its CVV. Both fields take part in equality and hashing, so the same
 * token with a different CVV counts as a different request.
 */
package app.card.request

class CardRecacheRequest(
    val cardToken: String,
    val cardCVV: String
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardRecacheRequest &&
                cardToken == other.cardToken &&
                cardCVV == other.cardCVV
    }

    override fun hashCode(): Int {
        var result = cardToken.hashCode()
        result = 31 * result + cardCVV.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardRecacheRequest(" +
                "cardToken=$cardToken, " +
                "cardCVV=$cardCVV" +
                ")"
    }

}
