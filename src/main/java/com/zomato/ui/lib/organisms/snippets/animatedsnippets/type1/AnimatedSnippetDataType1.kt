/*
 * Carries an animated image with title and subtitle text parsed by Gson, and implements
 * SubtitledItem through the overridden title and subtitle properties so code written against that
 * interface can read them.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import app.ui.snippet.listener.SubtitledItem

import java.io.Serializable

data class AnimatedSnippetDataType1(

    @SerializedName("animated_image")
    @Expose
    val animatedImage: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?

) : Serializable, SubtitledItem
