/*
 * Holds the refund page item for "CALCULATION_ITEM", which is one line with a title, a subtitle
 * and a value, all nullable.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class RefundInfoCalculationItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("value")
    val value: TextData?
) : RefundItem, Serializable
