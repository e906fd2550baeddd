/*
 * On each scroll of the search list, it passes the fragment, its recycler container, the sticky
 * header container and the search adapter to um.Q2.
 */
package app.search.fragment.listeners

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import f.j.b.f.h.a.um

class SearchScrollListener(private val fragment: SearchV14Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Both views are looked up by id on every scroll callback, and requireView throws if the
        // fragment's view has already been destroyed.
        um.Q2(
            fragment,
            fragment.requireView().findViewById<Container>(R.id.search_recyclerview),
            fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer),
            fragment.searchAdapter
        )
    }
}
