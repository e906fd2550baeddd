/*
 * Gson-mapped model for one blocker, naming its kind and carrying the alert, bottom sheet or click
 * action that goes with it, plus a delay.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheetBlockerData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

data class BlockerData(
    @SerializedName("type")
    @Expose
    val type: BlockerType?,
    @SerializedName("alert")
    @Expose
    val alert: AlertActionData?,
    @SerializedName("dine_bottom_sheet")
    @Expose
    val bottomSheet: DineBottomSheetBlockerData?,
    @SerializedName("delay")
    @Expose
    val delay: Float? = 0f,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?
) : Serializable
