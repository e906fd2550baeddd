package app.payments.kit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's reply to a payment token request: the token sits under "response".
 */
class PaymentTokenResponse(
    @SerializedName("response") @Expose val response: TokenData? = null
) : Serializable {

    /** The payment kit's access token. */
    class TokenData(
        @SerializedName("token") @Expose val token: String? = null
    ) : Serializable
}
