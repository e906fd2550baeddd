/*
 * Holds the content of one restaurant card (image, title, two subtitles, rating, click action,
 * toggle button, rating snippets and colours), read from JSON under the keys given in each
 * SerializedName. It offers that content through the card, second-subtitle and recycler-view item
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type3

import app.rescard.data.HasSubtitle2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The subtitle property takes its value from the "subtitle1" key. Parameters without defaults,
 * such as imageData and rating, must be passed when constructing in Kotlin.
 */
data class SimpleRestaurantCardType3(
    @Expose @SerializedName("image") override var imageData: ImageData,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("title") override var title: TextData?,
    @Expose @SerializedName("subtitle1") override var subtitle: TextData?,
    @Expose @SerializedName("subtitle2") override var subtitle2: TextData?,
    @Expose @SerializedName("rating") override var rating: RatingData,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("icon") var icon: String? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
) : BaseSnippetData(), ZResCardBaseData, HasSubtitle2, UniversalRvData {

    /**
     * Set in the body, not the constructor, so every card built this way has no info title.
     */
    override val infoTitle: TextData? = null

    /**
     * Fixed, so these cards are never treated as ads.
     */
    override val isAd: Boolean = false

    /**
     * Nullable in its interface, but always false here, so the card reads as active.
     */
    override val isInActive: Boolean? = false

}
