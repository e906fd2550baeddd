/*
 * Holds an order-history type with two flags; secondaryFlag defaults to false.
 */
package app.orderhistory

import com.library.zomato.ordering.order.history.OrderHistoryType

class OrderHistoryParams(val type: OrderHistoryType, val primaryFlag: Boolean, val secondaryFlag: Boolean = false)
