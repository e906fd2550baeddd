/*
 * Describes the top header of an editorial review: title, subtitle, image, a tag with its colours,
 * a badge, a product image, an optional popup and a restaurant block. The JSON key names are
 * private constants in the companion object that feed the @SerializedName annotations, and two
 * unannotated fields are set from code. The class is open and implements Typed, so a list can
 * place it by the type value it returns.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.list.item.Typed

import java.io.Serializable

open class EvdaVanHeader : Typed, Serializable {

    @Expose
    @SerializedName(KEY_TITLE)
    var title: String? = null

    @Expose
    @SerializedName(KEY_TITLE_COLOR)
    var titleColor: String? = null

    @Expose
    @SerializedName(KEY_SUBTITLE)
    var subtitle: String? = null

    @Expose
    @SerializedName(KEY_SUBTITLE_COLOR)
    var subtitleColor: String? = null

    @Expose
    @SerializedName(KEY_IMAGE_URL)
    var imageUrl: String? = null

    @Expose
    @SerializedName(KEY_TAG_TEXT)
    var tagText: String? = null

    @Expose
    @SerializedName(KEY_TAG_BG_COLOR)
    var tagBgColor: String? = null

    @Expose
    @SerializedName(KEY_TAG_TEXT_COLOR)
    var tagTextColor: String? = null

    @Expose
    @SerializedName(KEY_BADGE_IMAGE_URL)
    var badgeImageUrl: String? = null

    @Expose
    @SerializedName(KEY_PRODUCT_IMAGE_URL)
    var productImageUrl: String? = null

    @Expose
    @SerializedName(KEY_POPUP)
    var popup: EvdaVanPopup? = null

    @Expose
    @SerializedName(KEY_RESTAURANT)
    var restaurant: EvdaVanHeaderRestaurant? = null
        private set

    var isFromRestaurantPage = false

    var imageHeightMultiplier = DEFAULT_IMAGE_HEIGHT_MULTIPLIER

    companion object {
        const val DEFAULT_IMAGE_HEIGHT_MULTIPLIER = 1.36f
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_COLOR = "title_color"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_SUBTITLE_COLOR = "subtitle_color"
        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_RESTAURANT = "restaurant"
        private const val KEY_TAG_TEXT = "tag_text"
        private const val KEY_TAG_BG_COLOR = "tag_bg_color"
        private const val KEY_TAG_TEXT_COLOR = "tag_text_color"
        private const val KEY_BADGE_IMAGE_URL = "badge_image_url"
        private const val KEY_PRODUCT_IMAGE_URL = "product_image_url"
        private const val KEY_POPUP = "popup"
    }

    constructor()

    /**
     * Returns a fixed 1002, distinct from the 1001, 1004 and 1020 returned by the other Typed
     * classes here.
     */
    override fun getType(): Int {
        return 1002
    }
}
