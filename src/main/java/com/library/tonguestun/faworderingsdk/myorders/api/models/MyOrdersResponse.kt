/*
 * Gson model for one page of order history, nested so that the orders sit at data → orders → data.
 * Each MyOrder keeps its id beside an attributes object that holds the order's display fields.
 * Every field is nullable and defaults to null, so a missing key leaves null instead of failing
 * the parse. Readers must check for null at each level of the path.
 */
package com.library.tonguestun.faworderingsdk.myorders.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ClickActionData
import java.io.Serializable

/**
 * One page of the user's order history: data.orders.data holds the orders of the page.
 */
class MyOrdersResponse : Serializable {
    @Expose
    @SerializedName("data")
    val data: MyOrdersContainer? = null

    class MyOrdersContainer : Serializable {
        @Expose
        @SerializedName("orders")
        val orders: MyOrdersPage? = null
    }

    class MyOrdersPage : Serializable {
        @Expose
        @SerializedName("data")
        val data: List<MyOrder>? = null
    }

    /**
     * The id sits next to attributes, not inside it.
     */
    class MyOrder : Serializable {
        @Expose
        @SerializedName("id")
        val id: String? = null

        @Expose
        @SerializedName("attributes")
        val attributes: MyOrderAttributes? = null
    }

    class MyOrderAttributes : Serializable {
        @Expose
        @SerializedName("location")
        val location: MyOrderLocation? = null

        @Expose
        @SerializedName("order_number")
        val orderNumber: String? = null

        /**
         * The property name differs from its JSON key, so the mapping rests on the annotation
         * alone.
         */
        @Expose
        @SerializedName("vendor_name")
        val renteNix: String? = null

        @Expose
        @SerializedName("created_at")
        val createdAt: String? = null

        /**
         * A JSON integer such as 250 is read as 250.0.
         */
        @Expose
        @SerializedName("total_amount")
        val totalAmount: Double? = null

        @Expose
        @SerializedName("payment_mode_image_url")
        val paymentModeImageUrl: String? = null

        @Expose
        @SerializedName("order_status_display_text")
        val orderStatusDisplayText: String? = null

        @Expose
        @SerializedName("star_rating")
        val starRating: Int? = null

        @Expose
        @SerializedName("click_action")
        val clickAction: ClickActionData? = null
    }

    class MyOrderLocation : Serializable {
        @Expose
        @SerializedName("building")
        val building: String? = null

        /**
         * This has the same key as the parent field, so its full path is
         * attributes.location.location.
         */
        @Expose
        @SerializedName("location")
        val location: String? = null
    }
}
