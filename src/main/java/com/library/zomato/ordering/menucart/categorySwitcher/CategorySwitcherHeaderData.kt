/*
 * Holds up to three optional text values that Gson can fill from a JSON header object.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so any absent JSON key leaves its field null; the subtitle
 * property reads the key subtitle1.
 */
data class CategorySwitcherHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null
) : Serializable
