/*
 * Gson-mapped request for an API call action, holding the url, body and request type of the call.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("body")
    @Expose
    val body: String? = null,
    @SerializedName("request_type")
    @Expose
    val type: String? = null) : ActionData {
    /**
     * The class the reply is parsed into. It is set outside the constructor, so it starts as
     * APICallMultiActionResponse.
     */
    var clazz: Class<APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
