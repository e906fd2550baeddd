package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import kotlin.Pair

/**
 * Forwards each schedule selector event to the communicator, which opens the selector; an event
 * without an init model opens nothing, and the listener may be null.
 */
class OrderScheduleObserver<T>(
    val cartFragment: CartFragment
) :
    Observer<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>> {

    override fun onChanged(value: Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>) {
        value.first?.let { CartFragment.requireCommunicator(cartFragment).openOrderScheduler(it, value.second) }
    }
}
