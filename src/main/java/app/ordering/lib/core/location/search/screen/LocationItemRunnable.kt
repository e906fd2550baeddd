package app.ordering.lib.core.location.search.screen

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Redraws the current-location row at [position] (none when the row is not in the list). */
class LocationItemRunnable(private val fragment: LocationSearchFragment, private val position: Int?) : Runnable {
    override fun run() {
        val index = position ?: return
        val adapter = fragment.adapter ?: return
        if (index in 0 until adapter.itemCount) adapter.notifyItemChanged(index)
    }
}
