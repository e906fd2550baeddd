/*
 * Launches VSCPaymentProcessingActivity for a payment result each time init data is emitted,
 * passing it as vsc_init_data.
 */
package payments.verification.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.paymentkit.visasingleclick.view.VSCPaymentProcessingActivity

class VscProcessingListener<T:Any?>(private val activity: PaymentsActivity) : Observer<T> {
    override fun onChanged(result: T) {
        val intent = Intent(activity, VSCPaymentProcessingActivity::class.java)
        // The emitted value must be a non-null VSCPaymentInitModel, or this cast throws.
        intent.putExtra("vsc_init_data", result as VSCPaymentInitModel)
        activity.startActivityForResult(intent, activity.requestCodePaymentResult)
    }
}
