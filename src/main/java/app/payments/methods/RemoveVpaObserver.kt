/*
 * Reacts to a remove-VPA request without reading its payload: success records an event and reloads
 * the options with no message, error shows the fixed failure string, and loading shows the loader.
 */
package app.payments.methods

import common.lib.helpers.util.CoroutineUtils
import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R

class RemoveVpaObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
    override fun onChanged(t: T) {
        // The star projection lets any Resource through, since only its status is read.
        val resource = t as Resource<*>
        // status ordinals: 0 success, 1 error, 2 loading
        when (resource.status.ordinal) {
            0 -> {
                CoroutineUtils.trackEvent("SDKRemoveVpaSuccess")
                viewModel.hideDialog()
                viewModel.fetchData()
            }
            1 -> {
                viewModel.hideDialog()
                CoroutineUtils.trackEvent("SDKRemoveVpaFailure")
                viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_remove_vpa))
            }
            2 -> viewModel.showLoading()
        }
    }

}
