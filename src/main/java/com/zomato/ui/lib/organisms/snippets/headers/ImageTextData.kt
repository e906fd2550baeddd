/*
 * Pairs an optional image with an optional title, read from the "image" and "title" keys and
 * exposed through the ImageHolder and TitleHolder properties; HeaderSnippetType1Data uses it for
 * each bottom item.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class ImageTextData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    ): ImageHolder, TitleHolder, Serializable
