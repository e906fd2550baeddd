/*
 * Shows or hides the fragment's payment failure panel from failure data. It fills in the panel's
 * title, subtitle and two buttons. Each button is wired to a PaymentFailureClickListener with its
 * own index and the same data.
 */
package app.cart.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import unnamed.PaymentFailureClickListener

class PaymentFailureObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as PaymentFailureData?
        cartFragment.apply {
            val pg_fail = requireView().findViewById<FrameLayout>(R.id.pg_failure)
            // A null value hides the panel, but the texts and listeners below are still set: the
            // texts become null and the listeners receive null data.
            pg_fail.visibility = if (data == null) View.GONE else View.VISIBLE
            // The touch listener is set on every update, whether the panel is shown or hidden.
            pg_fail.setOnTouchListener(ConsumeTouchListener)
            pg_fail.findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
            pg_fail.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message
            pg_fail.findViewById<ZButton>(R.id.btnTxtPrimary).apply {
                text = data?.buttonText
                // Index 0 (primary) retries the payment and 1 (secondary) opens the payment options.
                setOnClickListener(PaymentFailureClickListener(0, cartFragment, data))
            }
            pg_fail.findViewById<ZButton>(R.id.btnTxtSecondary).apply {
                text = data?.tryAgainText
                setOnClickListener(PaymentFailureClickListener(1, cartFragment, data))
            }
        }
    }
}
