/*
 * Gson model saying which login methods are allowed, whether OAuth is on, and how the login page
 * is laid out through page config items and login buttons.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AllowedLoginsResponse : Serializable {

    @SerializedName("allowed_logins")
    @Expose
    var allowedLogins: HashMap<String, Boolean>? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("skip_login")
    @Expose
    val skipLogin: Boolean? = false

    @SerializedName("page_config")
    @Expose
    var pageConfig: ArrayList<PageConfigItem>? = null

    /**
     * A list of button groups, where each group is itself a list of buttons.
     */
    @SerializedName("login_buttons")
    @Expose
    var loginOptionButtons: ArrayList<ArrayList<LoginOptionButton>>? = null
}
