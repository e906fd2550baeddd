/*
 * Shows the payment failure panel when failure data is present and hides it on null, then fills
 * its title, subtitle and up to two buttons from that data. The panel consumes every touch so
 * views beneath it can't be used while it is shown. All steps run on each change, including null,
 * so texts and button listeners are reset from null data too.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import unnamed.PaymentFailureClickListener

class PaymentFailureObserver<T>(private val fragment: RalreRioCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as PaymentFailureData?
        fragment.requireView()
            .findViewById<FrameLayout>(R.id.pg_failure).visibility = when (data) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // The consuming touch listener is reattached on each change; it stops touches from
        // reaching views beneath the panel.
        fragment.requireView()
            .findViewById<FrameLayout>(R.id.pg_failure).setOnTouchListener(ConsumingTouchListener.instance)
        (fragment.requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_title)).apply { setText(data?.title) }
        (fragment.requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_subtitle)).apply { setText(data?.message) }
        // Buttons are optional in the layout, hence the nullable lookup; listener code 0 retries
        // the payment, 1 opens the payment options.
        fragment.requireView()
            .findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZButton?>(R.id.faq_button)?.let {
                it.setText(data?.buttonText)
                // The listener receives the current data, which may be null when the panel is
                // hidden.
                it.setOnClickListener(PaymentFailureClickListener(0, fragment, data))
            }
        fragment.requireView()
            .findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZButton?>(R.id.try_again_button)?.let {
                it.setText(data?.tryAgainText)
                it.setOnClickListener(PaymentFailureClickListener(1, fragment, data))
            }
    }
}
