/*
 * Gson response wrapper whose single "data" field carries the login details container, settable
 * only through reflection.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FWLoginDetails : Serializable {
    @Expose
    @SerializedName("data")
    var data: FWLoginDetailsContainer? = null
        private set
}
