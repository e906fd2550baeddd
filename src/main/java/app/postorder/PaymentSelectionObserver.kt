/*
 * For a Triple payload, opens SelectSavedPaymentMethodsActivity for a result, with request code
 * 1709, so the activity's result handling must match that code. A null payload does nothing.
 */
package app.postorder

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity

internal class PaymentSelectionObserver (private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        (payload as Triple<*, *, *>?)?.run {
            activity.startActivityForResult(Intent(activity, SelectSavedPaymentMethodsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // second must be a String and first a Number, which is stored as a Double. Any
                    // other type throws ClassCastException, and third is not read.
                    putString("sub_total", second as String)
                    putDouble("sub_total_amount", (first as Number).toDouble())
                    putString("source", "post_order_payment")
                })
            }, 1709)
        }
    }
}
