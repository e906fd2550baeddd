/*
 * Holds an alert's message and its two button labels.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

open class AlertBoxData(
    val message: String? = null,
    val positiveMessage: String? = null,
    val negativeMessage: String? = null

) : Serializable
