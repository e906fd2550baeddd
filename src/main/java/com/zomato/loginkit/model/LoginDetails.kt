/*
 * Gson model of a login response, reached through Container's response field. It carries tokens,
 * user and profile info, messages and a loosely typed status, which hasTruthyStatus turns into a
 * boolean whatever JSON type it arrived as.
 */
package com.zomato.loginkit.model

import app.login.model.MetaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginDetails {
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("display_message")
    @Expose
    var displayMessage: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("chat_access_token")
    @Expose
    var chatAccessToken: String? = null

    /**
     * Has no SerializedName or Expose. A Gson instance that excludes unannotated fields skips it;
     * otherwise Gson maps it under the key extraInfo.
     */
    var extraInfo: String? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: MetaData? = null

    @SerializedName("error_type")
    @Expose
    var errorType: String? = null

    @SerializedName("token")
    @Expose
    var token: OauthToken? = null

    @SerializedName("user")
    @Expose
    var user: User? = null

    @SerializedName("id")
    @Expose
    var id: Int? = 0

    /**
     * By default Gson parses untyped JSON numbers as Double, so a status of 1 gives true through
     * the Double branch. The Int branch only matters when status is set in code. Strings, null and
     * objects all give false.
     */
    fun hasTruthyStatus(): Boolean =
        when (status) {
            is Int -> {
                status != 0
            }
            is Double -> {
                status != 0.0
            }
            is Boolean -> {
                status as Boolean
            }
            else -> {
                false
            }
        }

    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var loginDetails: LoginDetails? = null
    }

}
