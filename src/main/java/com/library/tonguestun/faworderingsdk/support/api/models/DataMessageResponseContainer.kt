/*
 * Gson model holding the "description" and "message" strings of a data response, both left null
 * when the JSON omits them.
 */
package com.library.tonguestun.faworderingsdk.support.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataMessageResponseContainer : Serializable {
    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set
}
