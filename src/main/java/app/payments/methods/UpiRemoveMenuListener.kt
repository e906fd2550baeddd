/*
 * Removes a saved vpa when its popup menu item is picked. The option id is sent as vpa_id to the
 * remove endpoint, and the vpa removal state is set to loading first. GenericApiCallback later
 * replaces that state with success or error, and a tracking event follows the request.
 */
package app.payments.methods

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.util3.PaymentsSdkState
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import app.paymentflow.PaymentsConfig
import lib.base.metrics.helpers.PaymentsSDKEventTracker
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

class UpiRemoveMenuListener(val activity: PaymentOptionsActivity,
                            val option: PaymentOptionItem) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_remove_upi_option) {
            // remove the vpa
            val viewModel = activity.viewModel
            val id = option.id
            val repository = viewModel.repository
            val vpaId = id.toString()
            val builder = FormBody.Builder()
            PaymentsConfig.addFormFieldIfPresent(builder, "vpa_id", vpaId)
            val body = builder.build()
            // Loading is set before enqueueing, so it always comes before the callback's result on
            // vpaRemove.
            repository._vpaRemoveData.value = Resource.loading()
            PaymentsSdkState.globalService.removeUserVpa(body).enqueue(GenericApiCallback(repository))
            PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRemoveVPATapped", option.id.toString())
        }

        // Other items are ignored, and every path returns false.
        return false
    }
}
