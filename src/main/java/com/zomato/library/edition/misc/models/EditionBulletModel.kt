/*
 * Describes one bullet's look and content: a fill color, an outline color and the point text, each
 * read from its JSON key and left null when the key is missing.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionBulletModel(
        @SerializedName("bg_color")
        @Expose
        val backgroundColor: ColorData?,
        @SerializedName("stroke_color")
        @Expose
        val strokeColor: ColorData?,
        @SerializedName("point")
        @Expose
        val pointData: TextData?) : Serializable
