/*
 * Forwards a click to the holder's listener with the action captured at bind time, and does
 * nothing when the holder has no listener.
 */
package app.galvotro.snippets

import android.view.View
import app.galvotro.snippets.EventDetailsSnippet.EventDetailsHolder
import com.zomato.ui.lib.data.action.ActionItemData

class EventDetailsClickListener(val action: ActionItemData, val holder: EventDetailsHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onActionClick(action)
    }
}
