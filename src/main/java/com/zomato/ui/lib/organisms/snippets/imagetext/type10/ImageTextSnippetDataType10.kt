/*
 * Holds the content of an image-and-text card snippet, type 10. Gson maps JSON keys onto its
 * constructor properties, and card views read them through interfaces such as ZResCardBaseData,
 * HasSubtitle2, HasRightInfoTitle and HasImageTopTagText. Six properties carry no annotations and
 * so have no JSON key name of their own: spanLayoutConfig, spacingConfiguration, extraData,
 * shouldResizeView, rightInfoTitleLayoutConfigData and forceRemoveImageBorder. All of them are
 * var, so they can be changed after construction. It is an open class rather than a data class, so
 * it has no generated copy or component functions, and subclasses may override subtitle3.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import app.rescard.data.HasImageTopTagText
import app.rescard.data.HasRightInfoTitle
import app.rescard.data.HasSubtitle2
import app.snippet.actions.Marker as SnippetExtraData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * rightInfoTitle is read from either "rightInfoTitle" or the alternate key "subtitle4". It is the
 * only text property typed non-null. The key "rightBottomFeatureImage" is camelCase while the
 * other keys are snake_case, so the JSON must spell it exactly that way. isInActive and isAd have
 * no defaults, so every caller must pass them. rightInfoTitleLayoutConfigData defaults to the
 * micro bottom, mini start and page-side end dimension resources. That default object is built
 * anew for each instance, so changing one card's margins does not touch another card.
 */
open class ImageTextSnippetDataType10(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,

    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,

    @Expose
    @SerializedName("title")
    override val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData?,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData?,

    @Expose
    @SerializedName("subtitle3")
    open val subtitle3: TextData?,

    @Expose
    @SerializedName("subtitle5")
    val subtitle5: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImage: ImageData? = null,

    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,

    @Expose
    @SerializedName("rating")
    override val rating: RatingData?,

    @Expose
    @SerializedName(value = "rightInfoTitle", alternate = arrayOf("subtitle4"))
    override val rightInfoTitle: TextData,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,

    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var extraData: SnippetExtraData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton : ToggleButtonData? = null,

    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData : List<RatingSnippetItemData>? = null,

    @Expose
    @SerializedName("tag")
    override val imageTopTagText: TagData? = null,

    var shouldResizeView: Boolean = false,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    var rightInfoTitleLayoutConfigData: LayoutConfigData = LayoutConfigData(
        marginBottom = R.dimen.sushi_spacing_micro,
        marginStart = R.dimen.sushi_spacing_mini,
        marginEnd = R.dimen.sushi_spacing_page_side
    ),

    var forceRemoveImageBorder: Boolean = false

) : BaseSnippetData(), ZResCardBaseData, HasSubtitle2, ActionHolder, BackgroundColorItem, LayoutConfigHolder, SpacingConfigurationHolder,
    HasRightInfoTitle, HasImageTopTagText
