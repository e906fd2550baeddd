/*
 * Receives an accordion row's collapse toggle with its adapter position, and taps on its action
 * button.
 */
package app.restaurant.viewholders

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

interface AccordionActionsListener {
    fun onAccordionItemToggled(position: Int, data: AccordionType2Data)
    fun onActionClicked(actionItemData: ActionItemData?)
}
