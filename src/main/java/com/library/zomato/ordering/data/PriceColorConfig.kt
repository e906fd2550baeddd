/*
 * Pairs the color for struck-off prices, read from strikeoff_color, with the normal price text
 * color. Both are optional and stay null when their key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

data class PriceColorConfig(@SerializedName("strikeoff_color")
                            @Expose
                            val strikeOffColor: ColorData? = null,
                            @SerializedName("text_color")
                            @Expose
                            val textColor: ColorData? = null) : Serializable
