/*
 * Gson-mapped confirmation content for the cart button: a title, a button and a numeric time
 * value, all optional. Java serialization of it also needs TextData and ButtonData to be
 * serializable.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class CartButtonConfirmationData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("button")
        val button: ButtonData? = null,
        @Expose
        @SerializedName("time")
        val time: Long? = null
) : Serializable
