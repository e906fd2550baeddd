/*
 * Describes a card for editing as Gson reads it from the underscored JSON keys: an id, the last
 * four digits and an optional name. Equality and hashing use all three fields, so two edits differ
 * if any one of them does.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

class CardEditModel(
    @SerializedName("_cardID")
    val cardID: Int,

    @SerializedName("_cardLastFourDigits")
    val cardLastFourDigits: String,

    @SerializedName("_cardName")
    val cardName: String?
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardEditModel &&
                cardID == other.cardID &&
                cardLastFourDigits == other.cardLastFourDigits &&
                cardName == other.cardName
    }

    override fun hashCode(): Int {
        var result = cardID.hashCode()
        result = 31 * result + cardLastFourDigits.hashCode()
        // A null name adds 0 after the multiply, so hashing needs no separate null branch.
        result = 31 * result + (cardName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardEditModel(" +
                "cardID=$cardID, " +
                "cardLastFourDigits=$cardLastFourDigits, " +
                "cardName=$cardName" +
                ")"
    }
}
