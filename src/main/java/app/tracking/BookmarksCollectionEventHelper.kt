package app.tracking

import app.core.state.AppBridgeHolder
import app.utils.ListUtils
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Tracking of the bookmarks page's buttons (the header's right button, the empty state's button).
 */
class BookmarksCollectionEventHelper {
    companion object {
        /** The button's click tracking goes through the app's tracking handler; nothing is sent while no bridge is set. */
        fun trackButtonClick(button: ButtonData?) {
            AppBridgeHolder.bridge?.trackingHandler?.let { ListUtils.trackButtonClick(it, button) }
        }
    }
}
