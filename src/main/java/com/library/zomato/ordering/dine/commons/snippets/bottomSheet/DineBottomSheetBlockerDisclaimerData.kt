/*
 * Holds the disclaimer of a blocker bottom sheet as read from JSON. Gson fills the four optional
 * fields from their snake_case keys, and ZDineBottomSheetData.toBottomSheetData converts it.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the payload leaves that field null.
 */
data class DineBottomSheetBlockerDisclaimerData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null
): Serializable
