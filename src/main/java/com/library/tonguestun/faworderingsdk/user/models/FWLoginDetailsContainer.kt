package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON:API-style envelope of the logged-in user: its id, type and the user under attributes.
 */
class FWLoginDetailsContainer : Serializable {
    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("attributes")
    val user: FWUser? = null
}
