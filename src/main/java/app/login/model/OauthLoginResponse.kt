/*
 * OAuth login reply that adds a token and a display message to the base fields; displayMessage is
 * private and has no accessor here.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.OauthToken

class OauthLoginResponse : BaseResponse() {
    @SerializedName("display_message")
    @Expose
    private var displayMessage: String? = null
    @SerializedName("token")
    @Expose
    var token: OauthToken? = null
        private set
}
