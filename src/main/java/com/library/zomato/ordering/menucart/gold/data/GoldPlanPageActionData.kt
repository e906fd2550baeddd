/*
 * Action payload for a Gold plan page, read by Gson from JSON, with the header title and subtitle
 * kept as plain strings rather than styled text.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData

/**
 * Implementing ActionData lets this be passed wherever an ActionData is expected; params is a
 * mutable var.
 */
data class GoldPlanPageActionData(
    @Expose
    @SerializedName("header_title")
    val title: String? = null,
    @Expose
    @SerializedName("header_subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("params")
    var params: HashMap<String, String>? = null) : ActionData
