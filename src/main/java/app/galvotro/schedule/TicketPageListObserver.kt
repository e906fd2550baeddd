package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.ZLTicketPageFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Puts the ticket page's items in its list; no items (loading or error) empties it. */
class TicketPageListObserver(private val fragment: ZLTicketPageFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(items: List<UniversalRvData>?) {
        fragment.adapter.replaceItems(items ?: emptyList())
    }
}
