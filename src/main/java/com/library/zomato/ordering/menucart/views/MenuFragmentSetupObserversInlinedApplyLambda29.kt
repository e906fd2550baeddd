/*
 * Forwards an integer visibility value unchanged to the communicator's setToolbarVisibility, with
 * no range check.
 */
package com.library.zomato.ordering.menucart.views

class MenuFragmentSetupObserversInlinedApplyLambda29(
    private val fragment: MenuFragment,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        MenuFragment.getCommunicator(fragment).setToolbarVisibility(it)
    }
}
