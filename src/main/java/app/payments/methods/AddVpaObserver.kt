/*
 * Reacts to each status of an add-VPA request by driving PaymentOptionsViewModel2: loading shows
 * the loader, a finished request hides the dialog, and only a reply with status "success" and a
 * non-null vpa counts as added. Every other outcome posts a message and records a failure event.
 */
package app.payments.methods

import x9.a.h.paymentoptions.action.PaymentOptionAction
import app.payments.kit.vpa.data.models.VpaResponse
import common.lib.helpers.util.CoroutineUtils
import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class AddVpaObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
  override fun onChanged(t: T) {
    val resource = t as Resource<VpaResponse.AddCardResponse>
    // status ordinals: 0 success, 1 error, 2 loading
    when (resource.status.ordinal) {
      0 -> {
        viewModel.hideDialog()
        val vpaResponse: VpaResponse? = resource.data?.response
        if ("success" == vpaResponse?.status && vpaResponse?.vpa != null) {
          CoroutineUtils.trackEvent("SDKAddVpaSuccess")
          // Ordinal 0 reloads the whole options list, ordinal 1 passes the new VPA back as an
          // ADD_VPA action instead, and other ordinals only record the event.
          when (viewModel.pageType.ordinal) {
            0 -> {
              viewModel.fetchData()
            }
            1 -> {
              viewModel.actionState.setValue(PaymentOptionAction(Actions.ADD_VPA, vpaResponse?.vpa))
            }
          }
        } else {
          val error = vpaResponse?.message
          // The server message is shown when present; if it is null, the fixed add-UPI failure
          // string is shown.
          error?.let { viewModel.messageState.setValue(error) }
              ?: viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_add_upi_id))
          CoroutineUtils.trackEvent("SDKAddVpaFailure")
        }
      }
      1 -> {
        viewModel.hideDialog()
        viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_failed_to_add_upi_id))
        CoroutineUtils.trackEvent("SDKAddVpaFailure")
      }
      2 -> viewModel.showLoading()
    }
  }
}
