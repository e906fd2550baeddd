/*
 * Pushes each overlay state that the timeline fragment observes onto the overlay view with id
 * overlay inside that fragment's current view.
 */
package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.ZLTicketTimelinePageFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the timeline's loading and error state on its overlay. */
class TimelineOverlayObserver(private val fragment: ZLTicketTimelinePageFragment) : Observer<NitroOverlayData> {
    override fun onChanged(data: NitroOverlayData?) {
        // A null state is dropped, so the overlay keeps its last state.
        data ?: return
        // With no view yet or any more, nothing is set.
        fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(data)
    }
}
