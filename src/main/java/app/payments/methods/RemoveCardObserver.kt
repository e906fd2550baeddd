/*
 * Reports a remove-card request. The server's status string decides between success, a known
 * failure and an unknown outcome, and only a success reloads the options.
 */
package app.payments.methods

import app.network.wrapper.ResponseWrapper
import common.lib.helpers.util.CoroutineUtils
import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.response.CardResponse

class RemoveCardObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<ResponseWrapper<CardResponse>>
        // status ordinals: 0 success, 1 error, 2 loading
        when (resource.status.ordinal) {
            0 -> {
                viewModel.hideDialog()
                var message: String? = resource.data?.response?.message
                // "success" tracks, shows any message and refetches; "failed" tracks with the
                // message attached and shows it; any other status, null included, shows the fixed
                // failure string without tracking an event.
                when (resource.data?.response?.status) {
                    "success" -> {
                        CoroutineUtils.trackEvent("SDKRemoveCardSuccess")
                        message?.let{ viewModel.messageState.setValue(it) }
                        viewModel.fetchData()
                    }
                    "failed" -> {
                        CoroutineUtils.trackEvent("SDKRemoveCardFailure", message)
                        message?.let{ viewModel.messageState.setValue(it) }
                    }
                    else -> viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_remove_card))
                }
            }
            // A transport error tracks a failure without a message and shows the fixed string.
            1 -> {
                CoroutineUtils.trackEvent("SDKRemoveCardFailure")
                viewModel.hideDialog()
                viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_remove_card))
            }
            2 -> viewModel.showLoading()
        }
    }

}
