/*
 * Holds one order's attributes in the status response: ids, timing and place strings, payment
 * mode, totals, rating state, images and bottom items. Per-item status sits one level down in
 * renteNix. Every field stays null when its key is absent, so readers must check each before use.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.models.JsonGenericData
import com.library.tonguestun.faworderingsdk.user.models.RatingDetails

import java.io.Serializable

class OrderStatusAttributes : Serializable {

    @Expose
    @SerializedName("advertisements")
    val advertisement: AdvertisementDataContainer? = null

    @Expose
    @SerializedName("available_action_details")
    val availableAction: AvailableAction? = null

    @Expose
    @SerializedName("bottom_items")
    val bottomItems: ArrayList<JsonGenericData>? = null

    @Expose
    @SerializedName("date")
    val date: String? = null

    /**
     * Read from the key food_counters; the property name differs from the key, so renaming the
     * property is safe but the SerializedName string must stay.
     */
    @Expose
    @SerializedName("food_counters")
    val renteNix: OrderStatusRenteNix? = null

    @Expose
    @SerializedName("location")
    val location: String? = null

    @Expose
    @SerializedName("order_id")
    val orderId: String? = null

    @Expose
    @SerializedName("order_status_background")
    val orderStatusBackground: FwOrderStatusImageData? = null

    @Expose
    @SerializedName("status_icon")
    val orderStatusIcon: FwOrderStatusImageData? = null

    @Expose
    @SerializedName("order_totals")
    val orderTotal: OrderTotalData? = null

    @Expose
    @SerializedName("payment_mode")
    val paymentMode: String? = null

    @Expose
    @SerializedName("payment_mode_image_url")
    val paymentModeImageUrl: String? = null

    @Expose
    @SerializedName("rating")
    val rating: Int? = null

    @Expose
    @SerializedName("rating_details")
    val ratingDetails: RatingDetails? = null

    /**
     * Nullable so that an absent key reads as null, distinct from an explicit false.
     */
    @Expose
    @SerializedName("display_rating_popup")
    val shouldShowRating: Boolean? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("time")
    val time: String? = null

    @Expose
    @SerializedName("token")
    val token: String? = null

    /**
     * Elements are untyped, so Gson fills them with its generic values, such as Double for numbers
     * and maps for objects.
     */
    @Expose
    @SerializedName("total_tax")
    val totalTax: List<Any?>? = null
}
