/*
 * Url and post params for an API action, plus a completionListener that has no serialized name and
 * is set in code.
 */
package com.zomato.ui.lib.data.action

import app.ui.snippet.callback.ResultCallback
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ApiActionData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("post_params") @Expose val params: String? = null,
    var completionListener: ResultCallback? = null
) : ActionData
