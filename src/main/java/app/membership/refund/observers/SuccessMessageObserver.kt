/*
 * Passes each emitted reason string to onReasonSelected of a RefundSuccessListener, either the
 * parent fragment or, when there is none, the context. A null value throws at the cast before any
 * listener lookup.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment

class SuccessMessageObserver<T>(private val fragment: ProMembershipRefundSuccessFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        val message = data as String
        message.length
        var listener: Any? = fragment.parentFragment
        if(listener == null) listener = fragment.context
        (listener as? ProMembershipRefundSuccessFragment.RefundSuccessListener)?.onReasonSelected(message)
    }
}
