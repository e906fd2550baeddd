/*
 * Gson model of an OTP verification result. It adds tokens, user, profile fields, login methods
 * and a redirect URL to the fields inherited from OtpStatusResponse, and is open so other
 * responses can extend it.
 */
package com.zomato.loginkit.model

import app.login.model.OtpStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class LoginOTPVerificationResponse : OtpStatusResponse(), Serializable {

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("token")
    @Expose
    var oauthToken: OauthToken? = null

    @SerializedName("user")
    @Expose
    var user: User? = null

    /**
     * Defaults to 0 rather than null. The initializer runs through the no-arg constructor, so a
     * missing id reads as 0, while an explicit JSON null sets it to null.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("login_case")
    @Expose
    var loginCase: Int? = null

    @SerializedName("hash")
    @Expose
    var identifierHash: String? = null

    @SerializedName("login_methods")
    @Expose
    var loginMethods: ArrayList<String>? = null

    @SerializedName("redirect_to")
    @Expose
    var redirectUrl: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null
}
