/*
 * Holds the message and status that Gson reads from a card recache response; either stays null
 * when its key is absent.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardRecacheResponse(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("status") @Expose val status: String? = null
) : Serializable
