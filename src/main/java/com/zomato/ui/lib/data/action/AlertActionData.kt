/*
 * Gson-mapped contents of an alert: title, message and image strings, positive and negative dialog
 * actions, a neutral button, whether it can be cancelled, and a dismissed action type. As a data
 * class it gets equals, hashCode and copy over these fields, and tracking data comes from
 * BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class AlertActionData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("positive_action") @Expose val postivedialogActionItem: DialogActionItem? = null,
    @SerializedName("negative_action") @Expose val negativedialogActionItem: DialogActionItem? = null,
    @SerializedName("neutral_action") @Expose val neutralAction: ButtonData? = null,
    @SerializedName("cancellable") @Expose val cancellable: Boolean = false,
    @SerializedName("dismissed_action_type") @Expose val dismissedActionType: String? = null
) : BaseTrackingData(), ActionData
