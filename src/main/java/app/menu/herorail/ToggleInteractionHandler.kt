package app.menu.herorail

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.lib.atom.ZImageToggle

/**
 * Reports a tap on a reused filter toggle: the filter takes the toggle's new state and the
 * holder's listener is told that it changed.
 */
class ToggleInteractionHandler(
    val filterItem: FilterItem,
    val toggle: ZImageToggle?,
    val holder: MenuFilterSearchViewHolder
) : ZImageToggle.ZImageToggleInteraction {
    override fun onToggled(isChecked: Boolean) {
        filterItem.isApplied = isChecked
        holder.listener?.onFilterChanged(filterItem)
    }
}
