/*
 * Gson model of the reply to unlinking a user: an optional message and an optional deeplink, read
 * from the "deeplink" key.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FwUnlinkUserResponse(
        @Expose
        @SerializedName("message")
        val message: String? = null,

        @Expose
        @SerializedName("deeplink")
        val deepLink: String? = null
):Serializable
