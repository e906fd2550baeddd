/*
 * Passes the received PromoDetailsFragment.InitModel to openPromoDetails on the communicator from
 * MenuFragment.getCommunicator.
 */
package com.library.zomato.ordering.menucart.views

class MenuFragmentSetupObserversInlinedApplyLambda28(
    private val fragment: MenuFragment,
) : (PromoDetailsFragment.InitModel) -> Unit {
    override fun invoke(it: PromoDetailsFragment.InitModel) {
        MenuFragment.getCommunicator(fragment).openPromoDetails(it)
    }
}
