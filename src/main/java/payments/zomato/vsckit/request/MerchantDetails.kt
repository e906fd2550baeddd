package payments.zomato.vsckit.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The merchant part of a Visa single-click request: the app's id. */
data class MerchantDetails(
    @Expose @SerializedName("application_id") val applicationId: String?
)
