/*
 * Handles a wallet removal: success tracks and reloads the options without a message, error tracks
 * and shows the remove-wallet failure string, and loading shows the loader.
 */
package app.payments.methods

import common.lib.helpers.util.CoroutineUtils
import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R

class RemoveWalletObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
    override fun onChanged(t: T) {
        // Only the status is read, so the payload type does not matter.
        val resource = t as Resource<*>
        // status ordinals: 0 success, 1 error, 2 loading
        when (resource.status.ordinal) {
            0 -> {
                CoroutineUtils.trackEvent("SDKRemoveWalletSuccess")
                viewModel.hideDialog()
                viewModel.fetchData()
            }
            1 -> {
                CoroutineUtils.trackEvent("SDKRemoveWalletFailure")
                viewModel.hideDialog()
                viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_remove_wallet))
            }
            2 -> viewModel.showLoading()
        }
    }

}
