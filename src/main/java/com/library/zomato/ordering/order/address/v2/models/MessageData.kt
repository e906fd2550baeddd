/*
 * Gson model for a message block: optional title and subtitle text plus a background color, each
 * left null when its JSON key is absent.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class MessageData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null
)
