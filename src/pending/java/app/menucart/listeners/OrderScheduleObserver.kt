package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import kotlin.Pair

/**
 * Forwards every schedule selector event, even one with null parts, to the communicator, which
 * opens the selector.
 */
class OrderScheduleObserver<T>(
    val cartFragment: CartFragment
) :
    Observer<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>> {

    override fun onChanged(value: Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>) {
        CartFragment.requireCommunicator(cartFragment).showOrderScheduleSelector(value.first, value.second)
    }
}
