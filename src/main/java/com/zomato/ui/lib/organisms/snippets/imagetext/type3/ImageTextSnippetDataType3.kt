/*
 * Holds the data for one image-and-text snippet in a list. Gson fills the image, title, two
 * subtitles, click action and tag from the named JSON keys. Span config, background colour,
 * min-line counts and layout config have no key mapping and are mutable, so they can be set after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ListUtils
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Taggable
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.core.ui.kit.data.models.spacing.WalletViewModel

/**
 * The min-line fields default to Int.MIN_VALUE rather than zero, so an explicit zero stays
 * distinguishable from the default.
 */
data class ImageTextSnippetDataType3(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val optionalTextData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var titleMinLines: Int = Int.MIN_VALUE,
    var layoutConfig: LayoutConfigData? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    SubtitledItem,
    ActionHolder,
    BackgroundColorItem,
    LayoutConfigHolder,
    Taggable,
    WalletViewModel {

    /**
     * Mutable and starts at zero, so an item gets no bottom spacing until something assigns it.
     */
    override var bottomSpacing: Int = 0

    /**
     * Starts false and is kept beside bottomSpacing as a marker of whether that spacing has been
     * set.
     */
    override var isBottomPaddingInit: Boolean = false

    // Span width is resolved by the shared span helper from this item's span layout config.
    override fun getItemSpan(spanCount: Int): Int {
        // spanLayoutConfig is a var, so reassigning it changes later results of this call for the
        // same spanCount.
        return ListUtils.getItemSpan(this, spanCount)
    }
}
