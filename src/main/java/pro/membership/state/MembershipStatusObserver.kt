/*
 * Observer that puts the view model into loading when an observed Event's type is PageKeyProviderC
 * or PageKeyProviderD; other event types are ignored.
 */
package pro.membership.state

import androidx.lifecycle.Observer
import app.events.Event
import app.location.PageKeyProviderC
import app.location.PageKeyProviderD
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl

class MembershipStatusObserver<T>(private val viewModel: ProMembershipViewModelImpl) : Observer<T> {
    override fun onChanged(event: T) {
        // The cast throws if a value reaching this observer is not an Event.
        val eventType = (event as Event).type
        if (eventType is PageKeyProviderC || eventType is PageKeyProviderD) {
            viewModel.setLoading(true)
        }
    }
}
