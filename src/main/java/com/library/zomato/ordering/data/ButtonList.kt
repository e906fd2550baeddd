/*
 * Gson-mapped list of buttons with an orientation string; both default to null, so an absent key
 * leaves them null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

data class ButtonList(
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,

    @Expose
    @SerializedName("items")
    val items: List<ButtonData>? = null
) : Serializable
