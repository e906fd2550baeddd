/*
 * On any failure signal, whatever its value, turns loading off and sets the generic error string
 * as the message.
 */
package app.velsaren.addvpa.viewmodel

import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.zomato.library.payments.R

class FailureObserver(private val viewModel: AddVPAViewModel) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        viewModel.loading.value = false
        viewModel.message.value = ResourceHelper.getString(R.string.something_went_wrong_generic)
    }
}
