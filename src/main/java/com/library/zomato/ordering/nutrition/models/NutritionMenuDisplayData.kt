/*
 * Holds the nullable texts, icon and listing-sheet data shown for a menu item, each mapped from
 * its JSON key by Gson.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable so it can travel inside NutritionMenuItem's Java-serialization deep
 * copy; a nested value that is not serializable sends deepCopy to its Gson path.
 */
data class NutritionMenuDisplayData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,

    @Expose
    @SerializedName("listing_sheet_data")
    val listingSheetDisplayData: NutritionMenuListingSheetDisplayData? = null,
) : Serializable
