/*
 * Forwards each emitted action to a RefundSuccessListener. The parent fragment is used when there
 * is one, and the context only when there is none. If the chosen host is not a listener, nothing
 * happens and the other host is not tried.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.zomato.ui.lib.data.action.ActionItemData

class SuccessActionObserver<T>(private val fragment: ProMembershipRefundSuccessFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        var listener: Any? = fragment.parentFragment
        if(listener==null) listener = fragment.context
        (listener as? ProMembershipRefundSuccessFragment.RefundSuccessListener)
            ?.onActionItemClicked(data as ActionItemData)
    }
}
