/*
 * Turns a generic server reply into UI feedback. A "success" status reloads the options and shows
 * the server message if one exists, while any other status only shows the server message.
 */
package app.payments.methods

import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.GSONGenericResponseObject

class GenericResponseObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
  override fun onChanged(t: T) {
    val resource = t as Resource<GSONGenericResponseObject.GsonGenericResponseContainer>
    // status ordinals: 0 success, 1 error, 2 loading
    when (resource.status.ordinal) {
      0 -> {
        viewModel.hideDialog()
        val responseContainer: GSONGenericResponseObject? = resource.data?.responseContainer
        // A null container posts the generic error; both later branches then skip, so that is the
        // only message shown.
        if (responseContainer == null) {
          viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_error_message))
        }
        if ("success" == responseContainer?.status) {
          viewModel.fetchData()
          responseContainer?.message?.let {
            viewModel.messageState.setValue(it)
          }
        } else responseContainer?.let {
          it.message?.let {
            viewModel.messageState.setValue(it)
          }
        }
      }
      1 -> {
        viewModel.hideDialog()
        viewModel.messageState.setValue(viewModel.app.getString(R.string.payments_error_message))
      }
      2 -> viewModel.showLoading()
    }
  }

}
