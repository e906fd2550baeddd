/*
 * Nullable title and subtitle colors for a radio button's active and inactive states, parsed by
 * Gson. The caller decides what to use for any color that is missing.
 */
package com.zomato.ui.lib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class RadioButtonColorConfig(
    @SerializedName("title_active") @Expose val titleActiveState: ColorData?,
    @SerializedName("subtitle_active") @Expose val subTitleActiveState: ColorData?,
    @SerializedName("title_inactive") @Expose val titleInActiveState: ColorData?,
    @SerializedName("subtitle_inactive") @Expose val subTitleInActiveState: ColorData?,
) : Serializable
