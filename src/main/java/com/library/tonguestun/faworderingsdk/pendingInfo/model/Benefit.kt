package com.library.tonguestun.faworderingsdk.pendingInfo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One benefit shown on the pending-info page: a title, an icon url and a description.
 */
data class Benefit(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("icon") val icon: String? = null,
    @Expose @SerializedName("description") val description: String? = null
) : Serializable
