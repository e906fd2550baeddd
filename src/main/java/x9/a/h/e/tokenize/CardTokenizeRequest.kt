/*
 * Request body whose JSON keys match the form fields of CardApi.tokenizeCard. Expiry is an Int
 * here but a String there.
 */
package x9.a.h.e.tokenize

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(
    @SerializedName("first_name") val firstName : String,
    @SerializedName("pan") val cardNumber: String,
    @SerializedName("expiry_month") val expiryMonth: Int,
    @SerializedName("expiry_year") val expiryYear: Int
)
