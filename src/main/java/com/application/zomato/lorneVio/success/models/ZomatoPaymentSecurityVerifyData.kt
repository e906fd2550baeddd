/*
 * Gson-mapped, Serializable payload holding an optional image, title and button; each field is
 * read from the JSON key of the same name and defaults to null.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class ZomatoPaymentSecurityVerifyData(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
