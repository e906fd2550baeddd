/*
 * Observer that forwards each gold plan InitModel to the fragment's communicator, which opens the
 * gold plan page with it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure46(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        cartFragment.communicator.openGoldPlanPage(it)
    }
}
