package payments.zomato.vsckit.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The device's proof in a validation request: its signed id and the encrypted auth code. */
data class ViesAuthDetails(
    @Expose @SerializedName("signed_device_id") val signedDeviceId: String?,
    @Expose @SerializedName("encrypted_auth_code") val encryptedAuthCode: String?
)
