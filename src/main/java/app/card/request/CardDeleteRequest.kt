/*
 * Wraps the id of a card to delete, with equality on that id.
 */
package app.card.request

class CardDeleteRequest(
    val cardID: Int
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardDeleteRequest &&
                cardID == other.cardID
    }

    override fun hashCode(): Int {
        // The id serves directly as the hash, so card 42 hashes to 42.
        return cardID
    }

    override fun toString(): String {
        return "CardDeleteRequest(" +
                "cardID=$cardID" +
                ")"
    }

}
