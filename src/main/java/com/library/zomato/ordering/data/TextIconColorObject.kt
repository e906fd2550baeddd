/*
 * Gson model for an icon font string, a text and a color; each stays null when its JSON key is
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextIconColorObject(
        @SerializedName(value = "icon") @Expose val iconFontString: String?=null,
        @SerializedName(value = "text") @Expose val text: String?=null,
        @SerializedName(value = "color") @Expose val color: String?=null
)
