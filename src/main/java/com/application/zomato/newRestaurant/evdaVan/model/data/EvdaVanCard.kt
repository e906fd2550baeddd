package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

/**
 * Modal for Editorial Review Card
 * - title: title of the card
 * - bodyTitle: title for the body
 * - imageUrl: image for the card
 * - buttonText: text for the button displayed on the card
 */
class EvdaVanCard : Serializable {

    /**
     * Title, image and button text have private setters, so outside code cannot overwrite what the
     * response supplied.
     */
    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("body_title")
    @Expose
    var bodyTitle: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null
        private set

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null
        private set

    /**
     * These default to empty strings rather than null, but an explicit JSON null still leaves them
     * null.
     */
    @SerializedName("tag_text")
    @Expose
    var tagText: String? = ""

    @SerializedName("body_text")
    @Expose
    var bodyText: String? = ""

    @Expose
    @SerializedName("product_image_url")
    var productImageUrl: String? = null

    @Expose
    @SerializedName("product_description")
    var productDescription: String? = null
    /**
     * Video list may be null or empty when the card has no videos.
     */
    @Expose
    @SerializedName("videos")
    var videos: ArrayList<NetworkVideoData>? = null

    constructor()
}
