/*
 * Button data for a user action that holds one optional click action, read from the click_action
 * key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

data class CallUserActionData(
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseUserActionButtonData()
