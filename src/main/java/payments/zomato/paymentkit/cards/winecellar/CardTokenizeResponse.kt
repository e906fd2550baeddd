/*
 * Holds the status, card token and message from a tokenize response; Gson fills cardToken from the
 * JSON key token, and absent keys stay null.
 */
package payments.zomato.paymentkit.cards.winecellar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardTokenizeResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("token") @Expose val cardToken: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
