/*
 * Describes one story page as Gson reads it from JSON: @SerializedName binds each property to its
 * snake_case key, @Expose keeps it included when Gson handles only exposed fields, and
 * implementing IZStoryPageTypeData lets the page stand wherever that interface is expected.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.aldaNor.IZStoryPageTypeData
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * All parameters default to null, so Kotlin generates a no-argument constructor and any absent key
 * leaves its property null; bottomItems may therefore be null rather than empty. The generated
 * equals and copy cover only these parameters, not inherited BaseTrackingData state.
 */
data class ZStoryType1Data(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<SnippetResponseData>? = null,

    @SerializedName("footer")
    @Expose
    val footer: TextData? = null

) : BaseTrackingData(), Serializable, IZStoryPageTypeData
