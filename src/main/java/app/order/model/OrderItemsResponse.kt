/*
 * Wraps the list of order items found under the JSON key data.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItemsResponse {
    @Expose
    @SerializedName("data")
    var items: List<OrderItem2>? = null
}
