package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Forwards the action item to the view model; an event without one is dropped.
 */
class CartFragmentSetupObserversClosure4(private var cartFragment: CartFragment) : Function1<ActionItemData?, Unit> {
    override fun invoke(it: ActionItemData?) {
        it ?: return
        cartFragment?.cartViewModel?.handleActionItem(it)
    }
}
