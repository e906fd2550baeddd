/*
 * Passes each emitted height ratio to the fragment's expandSheet, together with the fragment's
 * retryContainer.
 */
package payments.zomato.paymentkit.retry.ui

import payments.zomato.paymentkit.retry.RetryFragment
import androidx.lifecycle.Observer

class RetryContainerHeightObserver(private val fragment: RetryFragment) :
    Observer<Double> {
    override fun onChanged(param: Double) {
        fragment.expandSheet(fragment.retryContainer, param)
    }
}
