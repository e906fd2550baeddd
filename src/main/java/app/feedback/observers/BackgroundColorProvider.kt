/*
 * Supplies the divider decoration with a background colour for each adapter position, read from
 * the item at that position.
 */
package app.feedback.observers

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class BackgroundColorProvider(val feedbackFragment: FeedbackFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        with(feedbackFragment) {
            um.K1(adapter.items, position).let {
                // Returns null when the item is not a BackgroundColorItem, when it has no bgColor,
                // or when the fragment has no context.
                return if (it is BackgroundColorItem) it.bgColor?.let { context?.getColorFromData(it) } else null
            }
        }
    }
}
