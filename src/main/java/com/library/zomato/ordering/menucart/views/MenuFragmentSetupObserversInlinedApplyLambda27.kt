/*
 * Hands each received WelveTroData to showBottomSheet on the communicator obtained through
 * MenuFragment.getCommunicator.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.WelveTroData

class MenuFragmentSetupObserversInlinedApplyLambda27(
    private val fragment: MenuFragment,
) : (WelveTroData) -> Unit {
    override fun invoke(it: WelveTroData) {
        MenuFragment.getCommunicator(fragment).showBottomSheet(it)
    }
}
