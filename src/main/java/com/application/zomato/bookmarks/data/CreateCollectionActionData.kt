/*
 * Action payload usable wherever an ActionData is expected, bundling postback parameters as a raw
 * string, a res_id string and a nested click action.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData

data class CreateCollectionActionData(
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,

    @Expose
    @SerializedName("res_id")
    val resId: String? = null,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null) : ActionData
