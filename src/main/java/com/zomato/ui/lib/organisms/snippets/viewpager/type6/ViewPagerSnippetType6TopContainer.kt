/*
 * Holds the top block of a type-6 snippet: title, image and background color, each defaulting to
 * null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

class ViewPagerSnippetType6TopContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
