/*
 * Deeplink action read from JSON. requestCode has no @Expose or serialized name and is a var, so
 * callers can set it after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeeplinkActionData(
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?,
    var requestCode: Int?
) : ActionData
