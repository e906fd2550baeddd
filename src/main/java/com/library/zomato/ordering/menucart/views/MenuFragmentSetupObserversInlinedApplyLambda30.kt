/*
 * Passes a received Bundle to the communicator's restoreState, which alone reads its contents.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle

class MenuFragmentSetupObserversInlinedApplyLambda30(
    private val fragment: MenuFragment,
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        MenuFragment.getCommunicator(fragment).restoreState(it)
    }
}
