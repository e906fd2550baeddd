package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Forwards the action item to the view model.
 */
class CartFragmentSetupObserversClosure4(private var cartFragment: CartFragment) : Function1<ActionItemData, Unit> {
    override fun invoke(it: ActionItemData) {
        cartFragment?.cartViewModel?.handleActionItem(it)
    }
}
