/*
 * Holds an order id and its payments hash, both required.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

open class ValdeLixRequest(
    val orderId: String,
    val paymentsHash: String
) : Serializable
