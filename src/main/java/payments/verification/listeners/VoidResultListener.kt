/*
 * Ends the activity with failure on any emission, ignoring the value and forwarding the message
 * extra the activity was started with, or null when it has none.
 */
package payments.verification.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class VoidResultListener<T : Any?>(private val activity: PaymentsActivity) : Observer<T?> {
    override fun onChanged(result: T?) {
        val intent = Intent()
        intent.putExtra("message", activity.getIntent().extras?.getString("message"))
        activity.finishWithFailure(intent)
    }
}
