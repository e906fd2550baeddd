/*
 * Models a generic view-pager snippet item with a title, a subtitle, an image, a text alignment,
 * an image list, a background colour and a card container, all read from JSON. Span layout and
 * spacing configuration have no JSON keys and are set in code. All sizing is passed to ListUtils:
 * getItemSpan gives it this item and the span count, and the four spacing getters give it this
 * item.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.ListUtils

/**
 * Both constructor properties without annotations have no default, so every caller must pass them,
 * even when the value is null.
 */
data class EditionImageTextSnippetType2Data(
    @Expose @SerializedName("title")val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("alignment") val alignment: TextData.ALIGNMENT?,
    @Expose @SerializedName("image_list") val imageList: List<ImageData>?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("card") val containerData: ContainerViewData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?):
       ViewPagerGenericSnippetItemData(),
        UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder, SpacingConfigurationHolder {
    /**
     * Lets ListUtils decide how many grid columns this item spans out of spanCount, based on the
     * spanLayoutConfig this item carries.
     */
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getItemSpan(this, spanCount)

    /**
     * Spacing values are derived on each read from this item's spacingConfiguration via ListUtils
     * and are never cached.
     */
    override val topSpacing: Int get() = ListUtils.resolveTopSpacing(this)

    override val leftSpacing: Int get() = ListUtils.resolveLeftSpacing(this)

    override val rightSpacing: Int get() = ListUtils.resolveRightSpacing(this)

    override val bottomSpacing: Int get() = ListUtils.resolveBottomSpacing(this)

}
