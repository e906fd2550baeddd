package payments.zomato.vsckit.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The card holder part of a Visa single-click request: the card's alias and the customer id. */
data class CustomerDetails(
    @Expose @SerializedName("card_alias") val cardAlias: String?,
    @Expose @SerializedName("customer_id") val customerId: String?
)
