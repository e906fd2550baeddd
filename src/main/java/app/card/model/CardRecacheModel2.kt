/*
 * Holds a card token plus either the card's details or its CVV, depending on which constructor
 * builds it. Gson maps the fields under underscored keys, and the mutable ones are exposed as
 * plain JVM fields. Equality and hashing rest on the token alone.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

class CardRecacheModel2 {

    @SerializedName("_cardToken")
    val cardToken: String?

    @SerializedName("_cardID")
    val cardID: Int

    @SerializedName("_cardName")
    @JvmField
    var cardName: String?

    @SerializedName("_cardLastFourDigits")
    @JvmField
    var cardLastFourDigits: String?

    @SerializedName("_amount")
    @JvmField
    var amount: String?

    @SerializedName("_source")
    @JvmField
    var source: String?

    @SerializedName("_cardCVV")
    @JvmField
    var cardCVV: String?

    constructor(
        cardToken: String,
        cardID: Int,
        cardName: String,
        cardLastFourDigits: String,
        amount: String,
        source: String
    ) {
        this.cardToken = cardToken
        this.cardID = cardID
        this.cardName = cardName
        this.cardLastFourDigits = cardLastFourDigits
        this.amount = amount
        this.source = source
        cardCVV = null

    }


    /**
     * Builds the CVV-only form. Kotlin requires every property without an initializer to be set in
     * each constructor, so cardID gets 0 and each detail field gets null.
     */
    constructor(
        cardToken: String,
        cardCVV: String
    ) {
        this.cardToken = cardToken
        this.cardID = 0
        this.cardName = null
        this.cardLastFourDigits = null
        this.amount = null
        this.source = null
        this.cardCVV = cardCVV
    }


    /**
     * Two instances with the same token are equal even when their names, amounts or CVVs differ,
     * which matches the token-only hash below.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardRecacheModel2 &&
                cardToken == other.cardToken

    }

    override fun hashCode(): Int {
        var result = cardToken.hashCode()

        return result
    }

    override fun toString(): String {
        return "CardRecacheModel(" +
                "cardToken=$cardToken)"
    }

}
