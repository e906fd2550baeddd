/*
 * Holds one saved cart, with the order kept as JSON and decoded on demand through BaseGsonParser's
 * Gson. Item counts come from parsing that JSON again. Validity compares the cart's age with a
 * limit read from Prefs, which falls back to maxSaveCartTime.
 */
package f.a.a.a.cart

import app.network.BaseGsonParser
import app.utils.Prefs
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * POJO class to Hold cart info
 */
class SavedCart @JvmOverloads constructor(
    @JvmField var orderJson: String? = null,
    @JvmField var userAddress: UserAddress? = null,
    @JvmField var savedTimestamp: Long = 0,
    @JvmField var orderType: OrderType? = null,
    @JvmField var isPickup: Boolean = false,
    @JvmField var isDefaultTipTracked: Boolean = false,
    @JvmField var itemCountCache: Int = 0,
    @JvmField var resName: String? = "",
    @JvmField var resAddress: String? = "",
    @JvmField var resThumbImage: String? = "",
    @JvmField var isAutoZCreditTracked: Boolean = false,
    @JvmField var porItemsAdded: Boolean = false,
    @JvmField var shouldShowSavedCart: Boolean = false,
    @JvmField var goldState: String? = "",
    @JvmField var maxSaveCartTime: Long = 3600000L //Default Value is 60 * 60 * 1000
) {

    /**
     * Method to parse the Order from a JSON String.
     * @return Order
     */
    fun parseOrder(): Order? {
        // Gson's fromJson returns null for null input, so an unset orderJson gives null.
        return BaseGsonParser.getGson().fromJson(orderJson, Order::class.java)
    }

    /**
     * Sums the quantity of every non-null dish: dishes with quantities 2 and 3 give 5, and no
     * order or no dishes gives 0.
     */
    fun getItemCount(): Int {
        val order: Order? = parseOrder()
        var bagCount = 0
        if (order != null && parseOrder()!!.dishes != null && parseOrder()!!.dishes.size != 0) {
            val dishes: ArrayList<OrderItem>? = parseOrder()?.dishes
            dishes?.let { for (item in it) { if (item != null) bagCount += item.quantity } }
        }
        return bagCount
    }

    fun isSavedCartValid(): Boolean {
        val timeDiff = System.currentTimeMillis() - savedTimestamp
        // The age in milliseconds must stay below the limit: with the default of 3600000, a cart
        // saved 59 minutes ago is valid and one saved 60 minutes ago is not.
        return timeDiff < Prefs.getInt("max_save_cart_time", maxSaveCartTime.toInt())
    }
}
