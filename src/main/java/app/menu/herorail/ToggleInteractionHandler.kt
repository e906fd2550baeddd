package app.menu.herorail

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.lib.atom.ZImageToggle

/**
 * Reports a tap on a reused filter toggle: the holder's listener is told that its filter changed
 * (applying it flips the filter's state).
 */
class ToggleInteractionHandler(
    val filterItem: FilterItem,
    val toggle: ZImageToggle?,
    val holder: MenuFilterSearchViewHolder
) : ZImageToggle.ZImageToggleInteraction {
    override fun onToggled(isChecked: Boolean) {
        holder.listener?.onFilterChanged(filterItem)
    }
}
