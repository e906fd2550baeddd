package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One question of an FAQ section: the question and its answer, with its tags and banner image.
 * [index] is the item's position in its section, set by the page when it lists the items.
 */
class FaqPlanSectionItem : Serializable {

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        private set

    @SerializedName("tags")
    @Expose
    var tags: List<String>? = null
        private set

    @SerializedName("banner_image")
    @Expose
    var bannerImage: String? = null
        private set

    var index: Int = 0
}
