package app.utils

import com.library.zomato.ordering.data.OrderItem

/**
 * The not-null check a cart stepper runs on the item it is asked about before allowing the
 * increment: a null item (from a Java caller) throws.
 */
fun checkOrderItem(orderItem: OrderItem?) {
    checkNotNull(orderItem) { "orderItem" }
}
