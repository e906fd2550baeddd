package f.a.a.a.cart

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.OrderType

/**
 * A [TypeToken] for [OrderType]
 */
internal class OrderTypeToken : TypeToken<OrderType?>()
