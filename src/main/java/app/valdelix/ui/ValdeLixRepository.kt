/*
 * Contract for the two suspending payment calls, fetching the payment status and submitting a
 * payment, each built from a map of string parameters.
 */
package app.valdelix.ui

import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixResponse
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixStatusWrapper
import java.util.HashMap

interface ValdeLixRepository {
    suspend fun fetchPaymentStatus(params: HashMap<String, String>): ValdeLixStatusWrapper
    suspend fun submitPayment(params: HashMap<String, String>): ValdeLixResponse
}
