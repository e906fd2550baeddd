/*
 * Holds the data for one image-and-text snippet, with its properties mapped to JSON keys through
 * Gson annotations. The class can be shown in a recycler list through the interfaces it implements
 * for tags, images, a second subtitle, actions and layout config. Span lookup is handed to a
 * shared list helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Subtitle2Item
import app.ui.snippet.listener.Taggable
import com.zomato.ui.lib.utils.ListUtils

/**
 * iconData and tagData have no default value, so Kotlin callers must pass them, even if only as
 * null. spanLayoutConfig has no Gson annotations, so it is not tied to a JSON key, and as a var it
 * can be set after construction. As a data class, equals and hashCode compare every constructor
 * property, spanLayoutConfig included.
 */
data class V2ImageTextSnippetDataType22(
    @Expose @SerializedName("icon") val iconData: IconData?,
    @Expose @SerializedName("tag") override val tagData: TagData?,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("subtitle7") val subtitle7Data: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("pancake") val pancakeData: PancakeViewData? = null,
    @Expose @SerializedName("click_action")  val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder, ImageHolder,
    Subtitle2Item, LayoutConfigHolder, Taggable {
    /**
     * Passes this item and the position to ListUtils.getItemSpan and returns its result unchanged,
     * so the span comes entirely from that helper.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
