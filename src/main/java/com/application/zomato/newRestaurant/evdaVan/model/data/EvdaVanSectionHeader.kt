/*
 * Adapts a section header read from JSON to the ReviewImageItem interface, whose getters return
 * the stored title, subtitle, image URL and their colours unchanged, so null values pass straight
 * through to the caller.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.evdavan.items.ReviewImageItem

import java.io.Serializable

/**
 * Modal for Editorial Review Section header
 * - title: title of the section
 * - subtitle: subtitle for the section
 * - imageUrl: image for the section
 */
class EvdaVanSectionHeader : ReviewImageItem, Serializable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Read from the key title_color but named titleTextColor, and returned by getTitleColor.
     */
    @SerializedName("title_color")
    @Expose
    var titleTextColor: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("subtitle_color")
    @Expose
    var subtitleTextColor: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    /**
     * Returns a fixed 1001, which differs from the 1002 of the editorial header.
     */
    override fun getType(): Int {
        return 1001
    }

    override fun getTitleText(): String? {
        return title
    }

    override fun getSubtitleText(): String? {
        return subtitle
    }

    override fun getImage(): String? {
        return imageUrl
    }

    override fun getTitleColor(): String? {
        return titleTextColor
    }

    override fun getSubtitleColor(): String? {
        return subtitleTextColor
    }
}
