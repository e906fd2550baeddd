/*
 * Gson-mapped attributes of one order item. Prices and amounts arrive as strings and are stored
 * unparsed; quantity is the only numeric field.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.orderstatus.models.FwTextData

class OrderItemAttributes {
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("base_price")
    var basePrice: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("veg_tag_image")
    var vegTagImage: String? = null

    @Expose
    @SerializedName("calories")
    var calories: String? = null

    /**
     * Tax entries are untyped, so Gson yields its generic maps or primitives and callers must
     * inspect each element.
     */
    @Expose
    @SerializedName("taxes_per_item")
    var taxesPerItem: List<Any>? = null

    @Expose
    @SerializedName("cancelled_text")
    var cancelledText: FwTextData? = null
}
