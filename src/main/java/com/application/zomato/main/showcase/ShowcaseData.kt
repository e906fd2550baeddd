/*
 * Gson model of a showcase, mapping the campaign id, image, blocker flag and bottom items from
 * their snake_case JSON keys. Each field is nullable with a null default, so a missing key leaves
 * it null.
 */
package com.application.zomato.main.showcase

import app.config.ui.ShowcaseBottomItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.BaseTrackingData

data class ShowcaseData(
    @SerializedName("campaign_id")
    @Expose
    val campaignId: Int? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("is_blocker")
    @Expose
    val blocker: Boolean? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: ShowcaseBottomItems? = null
) : BaseTrackingData()
