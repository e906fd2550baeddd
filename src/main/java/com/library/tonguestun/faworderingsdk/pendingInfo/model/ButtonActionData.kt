package com.library.tonguestun.faworderingsdk.pendingInfo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a button does: DEEPLINK opens deeplink, BUTTON_CLICK runs the action named by actionKey.
 */
data class ButtonActionData(
    @Expose @SerializedName("action_type") val actionType: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String = "",
    @Expose @SerializedName("action_key") val actionKey: String? = null
) : Serializable
