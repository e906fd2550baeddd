package payments.zomato.vsckit.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the validation call: the encrypted authentication result and the device's proof. */
data class SubmitValidationRequest(
    @Expose @SerializedName("customer_details") val customerDetails: CustomerDetails,
    @Expose @SerializedName("merchant_details") val merchantDetails: MerchantDetails,
    @Expose @SerializedName("encrypted_pares") val encryptedPaRes: String,
    @Expose @SerializedName("vies_auth_details") val viesAuthDetails: ViesAuthDetails
)
