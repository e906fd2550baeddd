/*
 * Handles the add-card LiveData for PromoBottomSheetViewModel, turning each Resource state into
 * the view model's loading, progress, error and action-event values, and tracking success or
 * failure.
 */
package x9.a.h.u.viewmodel

import androidx.lifecycle.Observer

import common.core.payments.helpers.trackEvent

import x9.a.h.paymentoptions.action.PaymentOptionAction
import app.payments.kit.vpa.data.models.VpaResponse.AddCardResponse
import app.util3.Event
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class AddVpaObserver(
  private val viewModel: PromoBottomSheetViewModel
) : Observer<Any?> {

  override fun onChanged(response: Any?) {
    // The value must be a Resource, or this cast throws.
    val paymentResource = response as Resource<*>
    when (paymentResource.status) {
      Resource.Status.LOADING -> {
        // LOADING sets both loading and progress, and the later states clear both.
        viewModel.mutableLoading.value = true
        viewModel.mutableProgress.value = true
      }

      Resource.Status.SUCCESS -> {
        viewModel.mutableLoading.value = false
        viewModel.mutableProgress.value = false
        // A null data payload yields a null result, which the check below counts as failure.
        val result = (paymentResource.data as AddCardResponse?) ?.response

        // Anything but a "success" status with data counts as a failure
        if (result?.status != "success" || result?.vpa == null) {
          // The server message is shown when present; otherwise the stock UPI failure string is
          // used.
          viewModel.mutableError.value = result?.message ?: viewModel.app.getString(R.string.payments_failed_to_add_upi_id)
          trackEvent("SDKAddVpaFailure")
        } else {
          trackEvent("SDKAddVpaSuccess")
          viewModel.mutableActionEvent.value =
            Event(PaymentOptionAction(Actions.ADD_VPA, result?.vpa))
        }
      }

      else -> {
        viewModel.mutableLoading.value = false
        viewModel.mutableProgress.value = false
        // Error and any other non-loading, non-success status show the stock failure string and
        // ignore any server message.
        viewModel.mutableError.value = viewModel.app.getString(R.string.payments_failed_to_add_upi_id)
        trackEvent("SDKAddVpaFailure")
      }
    }
  }
}
