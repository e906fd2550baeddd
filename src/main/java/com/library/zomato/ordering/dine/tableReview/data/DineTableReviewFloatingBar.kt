/*
 * Gson model of the page's floating bar, holding its items and its background and border colors;
 * every field is nullable, so a missing JSON key leaves it null.
 */
package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class DineTableReviewFloatingBar(
    @Expose
    @SerializedName("items")
    val items: List<DineTableReviewFloatingBarItem>?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?

): Serializable
