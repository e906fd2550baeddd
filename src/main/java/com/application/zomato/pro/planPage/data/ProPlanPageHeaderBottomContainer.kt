/*
 * Describes the header's bottom area: a title, up to two buttons and a background color. Gson
 * reads each one from the JSON key in its SerializedName and leaves it null when the key is
 * absent.
 */
package com.application.zomato.pro.planPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class ProPlanPageHeaderBottomContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("button2") @Expose val button2: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
