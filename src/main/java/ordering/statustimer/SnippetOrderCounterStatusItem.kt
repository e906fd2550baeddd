/*
 * Order status row view model that, as a timer subscriber, re-notifies its timer-dependent
 * bindable properties on every tick so the binding reads them again.
 */
package ordering.statustimer

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus.SnippetOrderCounterStatusData

class SnippetOrderCounterStatusItem(val listener: Listener? = null) : BaseItemViewModel<SnippetOrderCounterStatusData>(), OrderStatusTimer.Subscriber {

    interface Listener {
        fun onTimeout()
    }

    override fun onTick() {
        // Data binding ids of the bindable properties that depend on the timer
        notifyPropertyChanged(758)
        notifyPropertyChanged(433)
        notifyPropertyChanged(831)
        notifyPropertyChanged(150)
        notifyPropertyChanged(830)
        notifyPropertyChanged(829)
    }

    fun onDestroy() {
        // Call this when the row is torn down, so the shared timer stops ticking this item.
        OrderStatusTimer.getInstance().unsubscribe(this)
    }

}
