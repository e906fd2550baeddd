/*
 * Relays each customization helper payload unchanged to the communicator's onItemUpdated, adding
 * no checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class MenuFragmentSetupObserversInlinedApplyLambda19(
    private val fragment: MenuFragment,
) : (CustomizationHelperData) -> Unit {
    override fun invoke(it: CustomizationHelperData) {
        fragment.communicator.onItemUpdated(it)
    }
}
