/*
 * One order item as parsed from JSON: id, type and nested attributes, each left null when its key
 * is absent.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem2 {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("attributes")
    var attributes: OrderItemAttributes? = null
}
