/*
 * Supplies a stateless SuborderDishView.SuborderDishInteraction whose onActionClick accepts a
 * nullable click action and dish data and returns without acting on them.
 */
package app.dine.checkout.cart.adapter

import dine.suborderdish.ui.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.zomato.ui.lib.data.action.ActionItemData

class SuborderDishListener() : SuborderDishView.SuborderDishInteraction {

    override fun onActionClick(
        clickAction: ActionItemData?,
        data: ZDineMenuSuborderDishData?,
    ) {
    }
}
