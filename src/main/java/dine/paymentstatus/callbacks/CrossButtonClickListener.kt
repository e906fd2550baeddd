/*
 * On a click, sends a fixed text message through whatever MessageCallback the fragment's get
 * lookup returns, and does nothing if there is none.
 */
package dine.paymentstatus.callbacks

import android.view.View
import app.location.MessageCallback
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

class CrossButtonClickListener(val fragment: DinePaymentStatusFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.get(MessageCallback::class.java)?.onMessage("Cross button is tapped")
    }
}
