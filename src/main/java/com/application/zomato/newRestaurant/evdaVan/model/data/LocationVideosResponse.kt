/*
 * Holds a page of location videos read from JSON: total count, heading, subtext, image URL and the
 * video snippets, each null when its key is absent.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationVideosResponse {

    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null

    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("heading_subtext")
    @Expose
    var headingSubtext: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<LocationVideoSnippetData>? = null

}
