/*
 * Holds one button's JSON as Gson reads it: a title, plus an optional type, a click action payload
 * and a deeplink, all strings.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActionButtonData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("type") val actionType: String?=null,
    @Expose @SerializedName("click_action_data") val clickActionData: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String?=null,
    )
