/*
 * Gson response wrapper whose one field holds the JSON "data" object, readable by callers but
 * settable only through reflection.
 */
package com.library.tonguestun.faworderingsdk.support.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataMessageResponse : Serializable {
    @Expose
    @SerializedName("data")
    var data: DataMessageResponseContainer? = null
        private set
}
