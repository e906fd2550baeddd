/*
 * Gson model of an OAuth token set: the access and refresh tokens, the token type, and an expiry
 * that is kept as an unparsed string.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OauthToken : Serializable {
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("expires_at")
    @Expose
    var expiresAt: String? = null
}
