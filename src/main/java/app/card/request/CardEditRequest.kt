/*
 * Carries a card id and the new name for an edit, compared and hashed by both.
 */
package app.card.request

class CardEditRequest(
    val cardID: Int,
    val cardName: String,
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardEditRequest &&
                cardID == other.cardID &&
                cardName == other.cardName
    }

    override fun hashCode(): Int {
        var result = cardID.hashCode()
        // For example, id 1 with name hash h gives 31 + h, wrapping on Int overflow.
        result = 31 * result + cardName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardEditRequest(" +
                "cardID=$cardID, " +
                "cardName=$cardName" +
                ")"
    }
}
