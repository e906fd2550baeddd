package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.ZLTicketTimelinePageFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Puts the timeline's items in its list; no items (loading or error) empties it. */
class TimelineListObserver(private val fragment: ZLTicketTimelinePageFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(items: List<UniversalRvData>?) {
        fragment.timelineAdapter.replaceItems(items ?: emptyList())
    }
}
