/*
 * Base reply of an API call with message and status strings, which only Gson writes because the
 * setters are private.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiCallActionResponse : Serializable {
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set
}
