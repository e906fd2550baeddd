/*
 * Holds the refund page item for "ITEM_SEPERATOR", a separator whose colour is read from
 * "border_color" into a mutable field.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class RefundInfoSeparatorItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("border_color")
    var strokeColor: ColorData?,
) : RefundItem, Serializable
