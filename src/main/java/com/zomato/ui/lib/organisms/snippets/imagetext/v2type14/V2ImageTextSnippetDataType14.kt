/*
 * Models a richer image-text snippet with a title, first subtitle, image, tag, button, list of
 * icon-with-text subtitles and gradient, each mapped from its JSON key by Gson annotations. Three
 * further mutable fields carry layout settings, a tail button for the subtitle and tracking
 * values, and no JSON key here names them. The nested tracking class is stored inside the snippet
 * and is serialized along with it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Taggable
import java.io.Serializable

data class V2ImageTextSnippetDataType14(
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData?,

        @SerializedName("image")
        @Expose
        override val imageData: ImageData?,

        @SerializedName("tag")
        @Expose
        override val tagData: TagData? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null,

        @SerializedName("subtitles_list")
        @Expose
        val verticalSubtitle: List<ZIconWithTextData>? = null,

        @SerializedName("gradient")
        @Expose
        val gradientColorData: GradientColorData? = null,

        var layoutConfig: LayoutConfigData = LayoutConfigData(),

        var subtitleTailButton:ButtonData? = null,
        var customTrackingData: CustomTrackingData? = null

) : BaseSnippetData(), ImageHolder, SubtitledItem, Serializable, Taggable, UniversalRvData, ActionHolder {
    /**
     * It must be Serializable because the outer class is, and a non-null field of a
     * non-serializable type would make Java serialization of the snippet fail. Every field is
     * nullable, and only orderType can be reassigned.
     */
    data class CustomTrackingData(
        var orderType: String? = null,
        val resId: Int? = null,
        val voucherCode: String? = null,
        val index: Int? = null
    ) : Serializable
}
