/*
 * Forwards a click on an event item to its view model's listener with the current event; nothing
 * happens if either is null.
 */
package app.search.events.collection

import android.view.View
import app.delayclick.DelayedClickListener

class EventItemClickListener(private val viewModel: EventItemViewModel) : DelayedClickListener.ClickCallback {  override fun onClick(clicked: View?) {
        viewModel.eventData?.let { eventData ->
            viewModel.listener?.onEventClicked(eventData)
        }
    }
}
