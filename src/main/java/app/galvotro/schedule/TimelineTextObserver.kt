package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.ZLTicketTimelinePageFragment
import com.zomato.ui.lib.data.text.TextData

/** Hands the timeline's title to the activity's toolbar; no title clears it. */
class TimelineTextObserver(private val fragment: ZLTicketTimelinePageFragment) : Observer<TextData?> {
    override fun onChanged(title: TextData?) {
        (fragment.activity as? ScheduleCallback)?.onSelect(title?.text ?: "")
    }
}
