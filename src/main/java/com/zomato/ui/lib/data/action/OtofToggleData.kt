package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * OTOF toggle data containing details about the selected or unselected OTOF item
 * @param itemName Name of the OTOF item
 * @param amount Price of the OTOF item
 * @param isSelected Boolean indicating if the OTOF item is selected or unselected
 */
data class OtofToggleData(
    @SerializedName("item_name") @Expose val itemName: String?,
    @SerializedName("amount") @Expose val amount: Double?,
    @SerializedName("is_selected") @Expose val isSelected: Boolean?
) : ActionData
