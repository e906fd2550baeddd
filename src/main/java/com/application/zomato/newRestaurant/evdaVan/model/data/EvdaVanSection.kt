/*
 * Models one section of an editorial review, which may carry any mix of a photo carousel, an image
 * grid, a header, a description, videos, a background colour and a merchant block, all read from
 * JSON.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

class EvdaVanSection : Serializable {

    constructor()

    @Expose
    @SerializedName("carousel")
    var carousel: ArrayList<EvdaVanPhoto>? = null

    /**
     * Nested as the JSON gives it: the outer list holds inner lists of photos.
     */
    @Expose
    @SerializedName("image_grid")
    var imageGrid: ArrayList<ArrayList<EvdaVanPhoto>>? = null

    @Expose
    @SerializedName("header")
    var sectionHeader: EvdaVanSectionHeader? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<NetworkVideoData>? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: String? = null

    /**
     * Stays 0 when the key is absent, because it is a non-null Int.
     */
    @Expose
    @SerializedName("description_truncation_length")
    var descriptionTruncationLength: Int = 0

    @Expose
    @SerializedName("description_truncation_action_text")
    var descriptionTruncationActionText: String? = null

    @Expose
    @SerializedName("merchant_section")
    var merchantSection: MerchantSection? = null
}
