package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.ZLTicketPageFragment
import com.zomato.ui.lib.data.text.TextData

/** Hands the ticket page's title to the activity's toolbar; no title clears it. */
class TicketPageTextObserver(private val fragment: ZLTicketPageFragment) : Observer<TextData?> {
    override fun onChanged(title: TextData?) {
        (fragment.activity as? ScheduleCallback)?.onSelect(title?.text ?: "")
    }
}
