/*
 * Shapes the card data sent for tokenization. Gson writes the holder's first name, CVV, card
 * number and expiry under first_name, cvv, pan, expiry_month and expiry_year. Month and year are
 * sent as integers, while the number and CVV stay strings. Equality and hashing cover all five
 * fields.
 */
package app.card.request

import com.google.gson.annotations.SerializedName

class CardTokenizeRequest(
    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("cvv")
    val cvv: String,

    @SerializedName("pan")
    val cardNumber: String,

    @SerializedName("expiry_month")
    val expiryMonth:Int,

    @SerializedName("expiry_year")
    val expiryYear: Int
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is CardTokenizeRequest &&
                firstName == other.firstName &&
                cvv == other.cvv &&
                cardNumber == other.cardNumber &&
                expiryMonth == other.expiryMonth &&
                expiryYear == other.expiryYear
    }

    /**
     * Each step multiplies by 31 before adding the next field, so swapping the month and year
     * values changes the hash.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + cvv.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + expiryMonth.hashCode()
        result = 31 * result + expiryYear.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardTokenizeRequest(" +
                "firstName=$firstName, " +
                "cvv=$cvv, " +
                "cardNumber=$cardNumber, " +
                "expiryMonth=$expiryMonth, " +
                "expiryYear=$expiryYear" +
                ")"
    }
}
