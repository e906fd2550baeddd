package com.library.tonguestun.faworderingsdk.pendingInfo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A button of the pending-info page: its style, its text and its action.
 */
data class ButtonData(
    @Expose @SerializedName("button_type") val buttonType: String? = null,
    @Expose @SerializedName("button_text") val buttonText: String? = null,
    @Expose @SerializedName("button_action") val buttonAction: ButtonActionData? = null
) : Serializable
