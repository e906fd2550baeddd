/*
 * Bundles an order id, cart selection and network version map into one request.
 */
package app.galvotro.cart

import app.checkout.cart.CartUploadData

class CartUploadRequest(
    val orderId: Int,
    val cartUploadData: CartUploadData,
    val networkVersionMap: MutableMap<String, String>
) {
}
