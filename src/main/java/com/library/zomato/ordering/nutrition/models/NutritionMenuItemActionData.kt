/*
 * Bundles a menu item with its stepper counting rule as UI action data; metaData has no Gson
 * annotations and is mutable, so code can attach it after parsing.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class NutritionMenuItemActionData(
    @Expose
    @SerializedName("menu_item")
    val menuItem: NutritionMenuItem? = null,

    @Expose
    @SerializedName("stepper_count_logic")
    val stepperCountLogic: String? = null,

    var metaData: NutritionStoreMetaData? = null,
) : BaseTrackingData(), ActionData
