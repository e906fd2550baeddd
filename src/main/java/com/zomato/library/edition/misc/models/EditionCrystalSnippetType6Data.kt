/*
 * Describes a snippet with a left image, a title, a subtitle and a right-side tag, each read by
 * its JSON key and null when absent.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * Because it extends BaseTrackingData and implements SubtitledItem, the object can be passed to
 * code written against either type; the subtitle comes from key subtitle1.
 */
data class EditionCrystalSnippetType6Data(
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("right_tag")
    @Expose
    val rightTagData: TagData?
) :
    BaseTrackingData(), Serializable, SubtitledItem
