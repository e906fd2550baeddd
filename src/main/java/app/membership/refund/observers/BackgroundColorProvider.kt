/*
 * Gives the list decoration a background color for each row by reading the fragment's adapter item
 * at that position. It returns null for a position out of range, a row that is not a
 * BackgroundColorItem, a row without bgColor, or a fragment with no context.
 */
package app.membership.refund.observers

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration as BackgroundItemDecoration
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.utils.getColorFromData

class BackgroundColorProvider(val fragment: ProMembershipRefundFragment) : BackgroundItemDecoration.ColorProvider {

    override fun colorForPosition(position: Int): Int? {
        val currentItem = fragment.adapter.items.getOrNull(position)
        return if(currentItem is BackgroundColorItem) {
            val bgColor = currentItem.bgColor
            if(bgColor != null) {
                fragment.context?.let {
                    getColorFromData(it, bgColor)
                }
            } else null
        }
        else null
    }
}
