/*
 * Callback contract reporting a clicked action item together with its selection state.
 */
package ui.rv.snap

import com.zomato.ui.lib.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean)
}
