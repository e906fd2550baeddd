package payments.zomato.vsckit.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the enrollment call: who enrolls, for which merchant, and the encrypted device data. */
data class InitEnrollmentRequest(
    @Expose @SerializedName("customer_details") val customerDetails: CustomerDetails,
    @Expose @SerializedName("merchant_details") val merchantDetails: MerchantDetails,
    @Expose @SerializedName("request_type") val requestType: String,
    @Expose @SerializedName("encrypted_payload") val encryptedPayload: String
)
