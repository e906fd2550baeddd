/*
 * Passes received gold unlock popup data and the held fragment to
 * MenuFragment.showGoldUnlockPopup, adding no checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

class MenuFragmentSetupObserversInlinedApplyLambda14(
    private val fragment: MenuFragment,
) : (GoldUnlockPopupData) -> Unit {
    override fun invoke(it: GoldUnlockPopupData) {
        MenuFragment.showGoldUnlockPopup(
            fragment,
            it
        )
    }
}
