/*
 * Forwards each gold unlock popup payload to MenuFragment.showGoldUnlockPopup, together with the
 * fragment this handler was built with.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

class MenuFragmentSetupObserversInlinedApplyLambda13(
    private val fragment: MenuFragment,
) : (GoldUnlockPopupData) -> Unit {
    override fun invoke(it: GoldUnlockPopupData) {
        MenuFragment.showGoldUnlockPopup(
            fragment,
            it
        )
    }
}
