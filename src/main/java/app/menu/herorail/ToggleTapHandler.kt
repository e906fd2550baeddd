package app.menu.herorail

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.lib.atom.ZImageToggle

/**
 * Reports a tap on a newly built filter toggle: the holder's listener is told that its filter
 * changed (applying it flips the filter's state).
 */
class ToggleTapHandler(
    val holder: MenuFilterSearchViewHolder,
    val filterItem: FilterItem,
    val toggle: ZImageToggle
) : ZImageToggle.ZImageToggleInteraction {
    override fun onToggled(isChecked: Boolean) {
        holder.listener?.onFilterChanged(filterItem)
    }
}
