/*
 * Supplies the divider decoration with a color for each adapter position, taken from the
 * background color of the item at that position.
 */
package app.search.fragment.listeners

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class SearchColorProvider(private val fragment: SearchV14Fragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val data = um.K1(fragment.searchAdapter.items, position)
        var bgColor: ColorData? = null
        if (data is BackgroundColorItem) {
            bgColor = data.bgColor
        }
        // The result is null when the item is not a BackgroundColorItem, when its bgColor is null,
        // or when the fragment has no context to resolve the color.
        return if (bgColor != null) fragment.context?.let { getColorFromData(it, bgColor) } else {
            null
        }
    }
}
