/*
 * Holds the display and click data for one state of a floating bar item, read by Gson from JSON;
 * no field has a default, so all must be passed when built in code.
 */
package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineTableReviewFloatingBarItemStateData(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("is_enabled")
    val enabled: Int?,

    @Expose
    @SerializedName("badge")
    val badge: Int?,

    @Expose
    @SerializedName("badge_color")
    val badgeColor: ColorData?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("icon")
    val icon: IconData?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?
) : Serializable
