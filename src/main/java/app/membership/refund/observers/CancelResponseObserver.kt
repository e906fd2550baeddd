/*
 * Handles the cancel-membership response. When the response carries action data, an Event keyed by
 * PageKeyProviderC is published and the action is passed to the fragment. In every case, including
 * a null response, the host activity is finished afterwards.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.location.PageKeyProviderC
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment

class CancelResponseObserver<T>(val fragment : ProMembershipRefundFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        val response = t as CancelMembershipRespone?
        response?.let {
            if(it.actionData != null) {
                EventBusImpl.publish(Event(PageKeyProviderC, null))
                fragment.handleActionItemData(it.actionData!!)
            }
        }

        fragment.activity?.finish()
    }
}
