/*
 * Holds the data for a rich image-and-text snippet card: a main and a left image, title, tags, up
 * to five subtitles, a rating, image and corner tags, a stepper, a toggle button and a click
 * action. Gson maps each JSON key named in @SerializedName onto its constructor property. The
 * overridden properties supply the values that the card, subtitle, action, background, layout and
 * spacing interfaces ask for. spanLayoutConfig, spacingConfiguration and extraData carry no
 * @Expose, so a Gson instance that requires @Expose leaves them untouched, and code must pass or
 * assign them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import app.rescard.data.HasSubtitle2
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.snippet.actions.Marker

/**
 * The JSON key subtitle1 fills subtitle, while subtitle2 to subtitle5 keep their own names;
 * rightBottomFeatureImage is read only under that exact camel-case key, unlike the snake-case keys
 * around it. If Gson creates the object without running this constructor, the Kotlin defaults are
 * not applied, so stepper and bgColor stay null only because JSON lacks them, and a missing
 * is_inactive or is_ad reads as false.
 */
class ImageTextSnippetDataType39(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("title") override val title: TextData?,
    @Expose @SerializedName("tags") val tags: List<TagData>?,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData?,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData?,
    @Expose @SerializedName("rating") override val rating: RatingData?,
    @Expose @SerializedName("image_tag") val imageTag: TextImageTagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData?,
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData: Marker? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?
) : BaseSnippetData(), ZResCardBaseData, HasSubtitle2, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder, SpacingConfigurationHolder
