/*
 * Gson model for a tooltip action that implements ActionData, with an optional title, a delay, an
 * auto-dismiss value and a target view id.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.text.TextData

/**
 * Every field defaults to null, so a key absent from the JSON stays null.
 */
data class TooltipActionData constructor(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("delay")
    @Expose
    val delayInSec: Int? = null,
    @SerializedName("auto_dismiss_after")
    @Expose
    val autoDismissAfter: Int? = null,
    @SerializedName("view_id")
    @Expose
    val viewId: String? = null
) : ActionData
