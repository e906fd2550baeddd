/*
 * Holds the content for a scratch card's revealed state, read from the JSON keys title, subtitle1,
 * image and bg_image. It is Serializable, and it can be handled as an ImageHolder and as a
 * SubtitledItem.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * Only bgImage is not an override. The other three fields fill the interface members.
 */
data class RevealedStateDataContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null
) : Serializable, ImageHolder, SubtitledItem
