/*
 * Handles cart bar callbacks. Adding an item and clicking the bar both open the bar's deeplink
 * through MenuInteractor. Removing clears the SDK's cart items and publishes
 * CLEAR_PREVIOUS_HISTORY with no payload.
 */
package app.faw.zalvorix

import app.zalvorix.ZalvoRixItemListener
import app.events.Event
import app.events.EventBusImpl
import app.faw.events.CLEAR_PREVIOUS_HISTORY
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.ui.android.zalvorix.ZalvoRixData

class ZalvoRixListener(val cartInteractor: MenuInteractor) : ZalvoRixItemListener {
    override fun onItemAdded(data: ZalvoRixData?) {
        MenuInteractor.openDeepLink(cartInteractor, data?.deeplink)
    }

    override fun onItemRemoved(data: ZalvoRixData?) {
        PrivoLiaSDK.removeFawCartItemsIfAny()
        EventBusImpl.publish(Event(CLEAR_PREVIOUS_HISTORY, null))
    }

    override fun onItemClicked(data: ZalvoRixData?) {
        MenuInteractor.openDeepLink(cartInteractor, data?.deeplink)
    }
}
