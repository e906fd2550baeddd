/*
 * Holds an earlier rating: the numeric score, a label read from the JSON key title rather than
 * from a key named like ratingText, and a background color. Every field defaults to null, so a
 * missing key leaves it empty.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class PreviousRatingData(@SerializedName("rating")
                              @Expose
                              val rating: Double? = null,
                              @SerializedName("title")
                              @Expose
                              val ratingText: TextData? = null,
                              @SerializedName("bg_color")
                              @Expose
                              val bgColor: ColorData? = null)
