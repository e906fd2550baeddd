/*
 * Serializable header placed at the top of a user or restaurant section. It holds a title and its
 * background colour, read from title and bg_color, both optional.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class LorneVioSuccessInfoHeaderData(

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        val infoHeaderBgColor: ColorData? = null

) : Serializable
