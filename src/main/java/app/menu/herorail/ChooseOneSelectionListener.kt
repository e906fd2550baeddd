/*
 * Turns check changes in a single-choice customisation group into menu item check labels and
 * passes them to an optional listener, keyed by the changed position.
 */
package app.menu.herorail

import app.checklabel.CheckSelectionListener
import app.order.summary.checklabel.MenuItemCheckLabel
import app.ui.checkable.CheckableGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData

class ChooseOneSelectionListener(val items: ArrayList<*>,
                                    val data: ChooseOneCustomisationData,
                                    val communicator: CheckSelectionListener<MenuItemCheckLabel>?)
    : CheckableGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: CheckableGroup, pos: Int, isChecked: Boolean) {
        // pos indexes items directly, so the group's child order must match items, and the entry
        // must be a ZMenuItem or the cast throws.
        items[pos].let {
            it as ZMenuItem
            val label = MenuItemCheckLabel(it, data.zMenuGroup, data.currency, data.isCurrencySuffix,
                    it.isSelected)
            // With a null communicator the label is built and then dropped.
            if (isChecked) communicator?.onItemChecked(label)
            else communicator?.onItemUnchecked(label)
        }
    }
}
