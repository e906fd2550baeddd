/*
 * Forwards a click to the page title container by calling its performClick, so whatever listener
 * is set there runs, such as the HeaderClickListener installed by PaymentStatusPageObserver.
 */
package dine.paymentstatus.callbacks

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

class PageTitleClickListener(val fragment: DinePaymentStatusFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireView().findViewById<LinearLayout>(R.id.pageTitleContainer).performClick()
    }
}
