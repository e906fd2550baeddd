/*
 * Passes header actions to um.s3 together with the ServiceHolder instance and the fragment's
 * activity.
 */
package app.dine.timeline.ui

import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.zomato.ui.lib.data.action.ActionItemData
import dine.timeline.header.TimelineHeaderView.TimelineHeaderListener
import f.j.b.f.h.a.um
import navigation.photos.ServiceHolder

class TimelineActionHandler(private val fragment: DineTimelineFragment) : TimelineHeaderListener {
    override fun onAction(actionItem: ActionItemData?) {
        actionItem ?: return
        // Each guard drops the action without any notice. This happens when there is no item, the
        // fragment is not added, the activity is missing, finishing or destroyed, or there is no
        // ServiceHolder instance.
        if(!fragment.isAdded) return
        val context = fragment.activity
        if(context == null || context.isFinishing || context.isDestroyed) return
        val service = ServiceHolder.instance ?: return
        um.s3(service, context, actionItem, null, 4, null)
    }
}
