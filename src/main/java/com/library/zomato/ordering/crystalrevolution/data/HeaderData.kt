/*
 * Header of the order screen: title, subtitle, image, the list of active orders and an optional
 * right button.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable
import java.util.ArrayList

/**
 * The subtitle is read from the "subtitle1" key, and rightButton defaults to null when built in
 * Kotlin without it.
 */
data class HeaderData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle: TextData?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("active_orders") @Expose val activeOrders: ArrayList<ActiveOrder>?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : Serializable
