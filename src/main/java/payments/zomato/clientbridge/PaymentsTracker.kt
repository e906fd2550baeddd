/*
 * Declares a serializable holder for an optional seven-string tracking callback.
 */
package payments.zomato.clientbridge

import java.io.Serializable

interface PaymentsTracker : Serializable {
    val trackingMethod: ((String?, String?, String?, String?, String?, String?, String?) -> Unit)?
}
