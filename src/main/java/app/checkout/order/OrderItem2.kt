/*
 * Gson model for one line of an order. Its public fields, itemType, quantity, totalPriceFormatted
 * and title, are what callers can read. Ids, numeric costs, dates and unit cost text stay private
 * and are set by Gson.
 */
package app.checkout.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem2{
    @Expose
    @SerializedName("id")
    private var id: Int = 0

    @Expose
    @SerializedName("order_id")
    private var orderId: Int = 0

    @Expose
    @SerializedName("item_name")
    private var itemName: String? = null

    @Expose
    @SerializedName("item_type")
    var itemType: String? = null

    @Expose
    @SerializedName("item_id")
    private var itemId: String? = null

    /**
     * Stays 0 when the quantity key is missing.
     */
    @Expose
    @SerializedName("quantity")
    var quantity: Int = 0

    /**
     * Declared Int, so Gson accepts whole JSON numbers here, and a fractional value such as 12.5
     * makes parsing fail.
     */
    @Expose
    @SerializedName("unit_cost")
    private var unitCost: Int = 0

    @Expose
    @SerializedName("total_cost")
    private var totalCost: Int = 0

    @Expose
    @SerializedName("start_date")
    private var startDate: String? = null

    @Expose
    @SerializedName("end_date")
    private var endDate: String? = null

    @Expose
    @SerializedName("unit_cost_text")
    private var unitCostText: String? = null

    @Expose
    @SerializedName("total_price_formatted")
    var totalPriceFormatted: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = null
}
