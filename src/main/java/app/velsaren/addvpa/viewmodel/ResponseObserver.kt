/*
 * Turns a parsed save reply into view model state; loading goes off on every change.
 */
package app.velsaren.addvpa.viewmodel

import androidx.lifecycle.Observer
import app.velsaren.addvpa.model.AddVPAResponse
import app.utils.ResourceHelper
import com.zomato.library.payments.R

class ResponseObserver(private val viewModel: AddVPAViewModel) : Observer<AddVPAResponse?> {
    override fun onChanged(t: AddVPAResponse?) {
        viewModel.loading.value = false
        t?.let {
            if (it.message == null) {
                viewModel.message.value = ResourceHelper.getString(R.string.something_went_wrong_generic)
            } else {
                viewModel.message.value = t.message

                // A VPA is linked only when status is exactly success and a VPA is present; a null
                // message shows the generic error instead.
                if ("success" == it.status && it.velsaRen != null) {
                    viewModel.linkedVpa.value = it.velsaRen
                }
            }
        }
    }
}
