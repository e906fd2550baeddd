/*
 * Forwards every scroll of the list to the fragment's animation controller, passing the sticky
 * header, the fragment's adapter and a fixed 0.6f.
 */
package app.home.observers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class StickyScrollListener(
    private val stickyHeader: StickyHeadContainer,
    private val fragment: HomeListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter: UniversalAdapter = fragment.adapter
        // The same 0.6f goes along on every scroll callback, including purely horizontal ones.
        fragment.animController.onItemScrolled(recyclerView, stickyHeader, adapter, 0.6f)
    }
}
