/*
 * Relays each customization helper payload unchanged to the communicator's showCustomizationSheet,
 * with no checks or transformation here.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class MenuFragmentSetupObserversInlinedApplyLambda23(
    private val fragment: MenuFragment,
) : (CustomizationHelperData) -> Unit {
    override fun invoke(it: CustomizationHelperData) {
        fragment.communicator.showCustomizationSheet(it)
    }
}
