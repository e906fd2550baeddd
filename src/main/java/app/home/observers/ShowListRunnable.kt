/*
 * Shows the home list and sticky header again and sets the overlay type to 0. ListLoadedObserver
 * posts this 500 ms after hiding those views while new items load. Missing views are skipped.
 */
package app.home.observers

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.android.sticky.StickyHeadContainer

class ShowListRunnable(val fragment: HomeListFragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.let {
            it.visibility = View.VISIBLE
        }
        fragment.view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.let {
            it.visibility = View.VISIBLE
        }
        fragment.childNitroOverlay?.setOverlayType(0)
    }
}
