/*
 * Holds the ActionItemData under success_action in updateSectionAction, plus an optional list
 * under secondary_success_actions, both parsed from JSON.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

data class OpenAppRatingAction(@Expose @SerializedName("success_action") val updateSectionAction: ActionItemData?,
                               @Expose @SerializedName("secondary_success_actions") val secondarySuccessActions: ArrayList<ActionItemData>?)
