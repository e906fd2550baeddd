/*
 * Lets a type expose the order id it belongs to, read-only.
 */
package app.order.id

interface OrderIdHolder {
    val orderId: String
}
