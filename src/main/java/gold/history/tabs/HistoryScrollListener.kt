/*
 * Forwards every scroll event to um.Q2, together with the fragment, its recycler view and its
 * adapter.
 */
package gold.history.tabs

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import f.j.b.f.h.a.um

class HistoryScrollListener(private val fragment: GoldHistoryFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also calls this with dx and dy of 0 after layout changes, so the forwarded
        // call runs then too.
        super.onScrolled(recyclerView, dx, dy)
        // mask 8 leaves the float argument at its default
        um.Q2(fragment, recyclerView, null, fragment.adapter, 0.0f, 8, null)
    }

}
