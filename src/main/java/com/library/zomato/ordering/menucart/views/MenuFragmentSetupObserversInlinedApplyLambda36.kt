/*
 * Passes each received gold plan init model to the fragment's communicator, which opens the plan
 * page.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

class MenuFragmentSetupObserversInlinedApplyLambda36(private val fragment: MenuFragment) :
    Function1<GoldPlanBottomSheetFragment.InitModel, Unit> {
    override fun invoke(model: GoldPlanBottomSheetFragment.InitModel) {
        fragment.communicator.openGoldPlanPage(model)
    }
}
