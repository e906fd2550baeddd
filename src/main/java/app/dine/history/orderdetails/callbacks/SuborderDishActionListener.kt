/*
 * Implements the sub-order dish interaction as a no-op, so action clicks on dish rows are ignored
 * whatever data they carry.
 */
package app.dine.history.orderdetails.callbacks

import dine.suborderdish.ui.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.zomato.ui.lib.data.action.ActionItemData

class SuborderDishActionListener: SuborderDishView.SuborderDishInteraction {
    override fun onActionClick(actionData: ActionItemData?, dishData: ZDineMenuSuborderDishData?) = Unit
}
