/*
 * Describes one image-and-text snippet as data read from JSON. Each annotated property maps to a
 * fixed JSON key, and the class fills the card, subtitle, action, background and layout roles
 * through the interfaces it implements. The four spacing getters read from the mutable
 * spacingConfiguration, so changing that field changes the spacing later callers see.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import app.rescard.data.HasSubtitle2
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * The spanLayoutConfig and spacingConfiguration vars carry no JSON annotations, so they are set in
 * code. When the class is built in code, bgColor, borderColor and spacingConfiguration default to
 * null, but every other argument must be passed.
 */
data class ImageTextSnippetDataType11(
    @Expose
    @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad") override val isAd: Boolean,
    @Expose
    @SerializedName("title") override val title: TextData?,
    @Expose
    @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose
    @SerializedName("subtitle2") override val subtitle2: TextData?,
    @Expose
    @SerializedName("image") override val imageData: ImageData,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("rating") override val rating: RatingData,
    @Expose
    @SerializedName("tag") val tagButton: TagData,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose
    @SerializedName("promoBackgroundColor") val promoBackgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?
) : BaseSnippetData(), ZResCardBaseData, HasSubtitle2, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder, SpacingConfigurationHolder {

    // Spacing and span values are resolved by the shared helper from this holder's configuration.
    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)

    // Like topSpacing, this falls back to 0 when spacingConfiguration is null. For example, a
    // configuration whose rightSpacing is 8 gives 8, while no configuration gives 0.
    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)

    // This reads the field on each access, so replacing spacingConfiguration changes the next
    // value returned.
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)

    // A null configuration yields 0 here as well, so all four sides are 0 together.
    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)

    // The span comes from ListUtils, which receives this whole item along with spanLookup; this
    // class does no span arithmetic itself.
    override fun getItemSpan(spanLookup: Int): Int = ListUtils.getItemSpan(this, spanLookup)
}
