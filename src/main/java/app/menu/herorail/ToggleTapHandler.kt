package app.menu.herorail

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.lib.atom.ZImageToggle

/**
 * Reports a tap on a newly built filter toggle: the filter takes the toggle's new state and the
 * holder's listener is told that it changed.
 */
class ToggleTapHandler(
    val holder: MenuFilterSearchViewHolder,
    val filterItem: FilterItem,
    val toggle: ZImageToggle
) : ZImageToggle.ZImageToggleInteraction {
    override fun onToggled(isChecked: Boolean) {
        filterItem.isApplied = isChecked
        holder.listener?.onFilterChanged(filterItem)
    }
}
