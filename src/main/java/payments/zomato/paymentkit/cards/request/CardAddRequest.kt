/*
 * Request body for adding a card, serialized by Gson with the keys card_token, card_name and
 * app_id.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardAddRequest(@Expose @SerializedName("card_token") val cardToken: String,@Expose @SerializedName("card_name") val cardName: String,@Expose @SerializedName("app_id") val appId: String) : Serializable
