/*
 * Supplies divider colors to a RecyclerView decoration by reading each adapter row's background
 * color data and resolving it against the fragment's context.
 */
package app.dine.timeline.ui

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class DineTimelineColorProvider(private val fragment: DineTimelineFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // Any um.K1 result that is not a BackgroundColorItem becomes null; a null item, a null
        // bgColor or a fragment without a context all return null instead of a color.
        val item = um.K1(fragment.adapter.items, position) as? BackgroundColorItem
        val bgColor = item?.bgColor ?: return null
        val context = fragment.context ?: return null
        return context.getColorFromData(bgColor)
    }
}
