/*
 * Supplies per-position colours to a divider decoration. An adapter item that is a
 * BackgroundColorItem yields its bgColor, resolved against the fragment's context. Anything else
 * yields null.
 */
package app.home.observers

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.utils.getColorFromData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration

class PillColorProvider(private val fragment: HomeListFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // getOrNull gives null for out-of-range positions. A missing bgColor or a null context
        // also ends in null.
        val viewData = fragment.adapter.items.getOrNull(position)
        if (viewData is BackgroundColorItem) {
            val bgColor = viewData.bgColor
            val context = fragment.getContext()
            if (bgColor != null && context != null) {
                return getColorFromData(context, bgColor)
            }
        }
        return null
    }
}
