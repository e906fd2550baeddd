/*
 * Observes a value that must be a Bundle and, by mode code, starts a payment sub-flow from a
 * PaymentsActivity for a result. Modes 0 and 2 forward the whole bundle as extras to the
 * wallet-link or webview screen. Mode 1 nests it under init_bundle for CyleLorActivity. Mode 3
 * takes out the init_model and polling_data entries for UPI verification. Each mode passes a
 * different request-code field of the activity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.cylelor.view.CyleLorActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

class PaymentActivityResultListener<T>(
    val kind: Int,
    val host: Any
) : Observer<T> {

    override fun onChanged(t: T) {
        // T is not checked. Whatever type the observer is declared with, each emitted value must
        // be a non-null Bundle, or this cast throws.
        val data = t as Bundle
        when (kind) {
            0 -> {
                // Launch wallet link flow
                val intent = Intent(host as PaymentsActivity, LinkWalletActivity::class.java)
                intent.putExtras(data)
                // The wallet-link flow uses requestCodeIntentApp, while the webview in mode 2 uses
                // requestCodeOtp.
                host.startActivityForResult(intent, host.requestCodeIntentApp)
            }
            1 -> {
                val paymentsActivity = host as PaymentsActivity
                val intent = Intent(host, CyleLorActivity::class.java)
                // Unlike modes 0 and 2, the bundle stays intact as one extra, so the receiving
                // screen reads it under init_bundle.
                intent.putExtra("init_bundle", data)
                paymentsActivity.startActivityForResult(intent, paymentsActivity.requestCodePaymentStatus)
            }
            2 -> {
                // Launch payment webview
                val intent = Intent(host as PaymentsActivity, PaymentWebviewActivity::class.java)
                intent.putExtras(data)
                host.startActivityForResult(intent, host.requestCodeOtp)
            }
            3 -> {
                // Launch UPI verification flow
                val initModel = data.getSerializable("init_model") as InitModel
                val paymentsActivity = host as PaymentsActivity
                val pollingData = data.getSerializable("polling_data") as PollingData
                val intent = Intent(host, VPAVerificationActivity::class.java)
                intent.putExtra("init_model", initModel)
                intent.putExtra("polling_data", pollingData)
                paymentsActivity.startActivityForResult(intent, paymentsActivity.requestCodeVerification)
            }
            else -> throw NullPointerException()
        }
    }
}
