/*
 * Turns a checkbox change in a choose-many customisation group into a checked or unchecked
 * callback. The callback carries a MenuItemCheckLabel built from the item at that position and the
 * group's currency settings.
 */
package app.menu.herorail

import app.ui.checkable.CheckboxGroup
import app.order.summary.checklabel.MenuItemCheckLabel
import app.checklabel.CheckboxGroup.CheckboxListener
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData

class ChooseManyCustomisationListener(
    private val items: ArrayList<*>,
    private val customisationData: ChooseManyCustomisationData,
    private val listener: CheckboxListener<MenuItemCheckLabel>?

) : CheckboxGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: CheckboxGroup, position: Int, isSelected: Boolean) {
        // The position indexes items directly, so any element a checkbox can report must be a
        // ZMenuItem, or the cast throws.
        val item = items[position] as ZMenuItem
        val zMenuCheckLabelData = MenuItemCheckLabel(item,
                                                     customisationData.zMenuGroup,
                                                     customisationData.currency,
                                                     customisationData.isCurrencySuffix,
                                                     item.isSelected)
        // When isSelected is false this becomes true and onUnchecked is reported; when isSelected
        // is true, onChecked is reported. A null listener drops the event.
        val newSelectionState = !isSelected
        if (newSelectionState) {
            listener?.onUnchecked(zMenuCheckLabelData)
        }
        else {
            listener?.onChecked(zMenuCheckLabelData)
        }
    }
}
