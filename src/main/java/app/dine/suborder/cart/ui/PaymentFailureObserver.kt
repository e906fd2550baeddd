/*
 * Shows the payment failure overlay whenever non-null failure data is emitted, and fills its
 * title, subtitle and two buttons from that data. The retry button's listener is built with index
 * 0 and the change button's with index 1, and both carry the fragment and the data. A null
 * emission leaves the overlay as it is.
 */
package app.dine.suborder.cart.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import unnamed.ButtonClickListener

class PaymentFailureObserver(private val fragment: DineSuborderCartFragment) : Observer<DineCartPaymentFailureUIData?> {
    override fun onChanged(value: DineCartPaymentFailureUIData?) {
        val data = value ?: return
        // requireView throws IllegalStateException when the fragment has no view, so emissions
        // must arrive while the view exists.
        val view = fragment.requireView()
        view.findViewById<View>(R.id.pg_failure).visibility = View.VISIBLE
        view.findViewById<View>(R.id.pg_failure)
            .setOnTouchListener(ConsumeTouchListener)
        view.findViewById<ZTextView>(R.id.tv_fail_title).text = data.title
        view.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data.message
        view.findViewById<ZButton>(R.id.btn_retry).text = data.buttonText
        view.findViewById<ZButton>(R.id.btn_retry)
            .setOnClickListener(ButtonClickListener(0, fragment, data))
        // The change button shows tryAgainText, while the retry button above shows buttonText.
        view.findViewById<ZButton>(R.id.btn_change).text = data.tryAgainText
        view.findViewById<ZButton>(R.id.btn_change)
            .setOnClickListener(ButtonClickListener(1, fragment, data))
    }
}
