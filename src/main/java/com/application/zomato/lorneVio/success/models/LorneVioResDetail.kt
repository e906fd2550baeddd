/*
 * Serializable restaurant block for the restaurant info section. It holds an optional pre-title,
 * title, subtitle and image, plus an animate flag.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class LorneVioResDetail(
        @SerializedName("pre_title")
        @Expose
        val preTitle: TextData? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("animate")
        @Expose
        val showAnimation: Int? = null,


        @SerializedName("image")
        @Expose
        val image: ImageData? = null

) : Serializable
