package app.shared.base.utils.ext.common

import app.core.json.TrackingHandler
import app.home.observers.ClickActionHandler
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.lib.data.action.ActionItemData
import f.b.b.a.tracking.TrackingHolder

/**
 * Click helpers for header snippets: hands a click action to its handler and reports the click's
 * tracking data.
 */
object ListUtils {

    /** Hands the action to the handler, with no snippet context. */
    fun performClickAction(handler: ClickActionHandler, action: ActionItemData?) {
        handler.handleClickActionEvent(action, SnippetClickHandlerData())
    }

    /** Sends the holder's tracking data, unless it has none or turns click tracking off. */
    fun trackClick(handler: TrackingHandler, holder: TrackingHolder?) {
        if (holder == null || holder.disableClickTracking()) return
        handler.trackEvents(holder.trackingDataList)
    }
}
