/*
 * Optional trackId and message, both null by default, with value equality.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

data class RetryPaymentRequest(val trackId: String? = null, val message: String? = null) : Serializable
