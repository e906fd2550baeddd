/*
 * Shows the payment-failure panel for each non-null DineCartPaymentFailureUIData. It makes the
 * pg_failure view visible, installs a touch listener on it, fills the title, subtitle and two
 * button labels from the data, and wires both buttons to PopupButtonListener. A null emission
 * leaves the panel as it was.
 */
package app.dine.checkout.cart.adapter

import app.dine.suborder.cart.ui.ConsumeTouchListener as PaymentFailureTouchListener
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import unnamed.PopupButtonListener

class PaymentFailureObserver<T> (val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val failureData = (t as DineCartPaymentFailureUIData?)
        val intRes = R.id.pg_failure
        failureData?.let {
            fragment.requireView().findViewById<View>(intRes).visibility = View.VISIBLE
            fragment.requireView().findViewById<View>(intRes)
                .setOnTouchListener(
                    PaymentFailureTouchListener
                )

            fragment.requireView().findViewById<ZTextView>(R.id.tv_fail_title).text =
                failureData.title
            fragment.requireView().findViewById<ZTextView>(R.id.tv_fail_subtitle).text =
                failureData.message
            fragment.requireView().findViewById<ZButton>(R.id.btn_retry).text =
                failureData.buttonText
            // The retry button gets a PopupButtonListener with index 0 and the change button one
            // with index 1, and both receive the fragment and the same failure data.
            fragment.requireView().findViewById<ZButton>(R.id.btn_retry)
                .setOnClickListener(
                    PopupButtonListener(0, fragment, failureData)
                )
            // btn_change takes its label from tryAgainText, while btn_retry uses buttonText.
            fragment.requireView().findViewById<ZButton>(R.id.btn_change).text =
                failureData.tryAgainText
            fragment.requireView().findViewById<ZButton>(R.id.btn_change)
                .setOnClickListener(
                    PopupButtonListener(1, fragment, failureData)
                )
        }
    }
}
