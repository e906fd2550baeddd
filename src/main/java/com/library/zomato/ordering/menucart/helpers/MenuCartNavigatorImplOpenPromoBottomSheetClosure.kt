/*
 * Shows PromoDetailsFragment as a dialog for the given model under a fixed tag.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment

class MenuCartNavigatorImplOpenPromoBottomSheetClosure(val promoModel: PromoDetailsFragment.InitModel?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The model goes to newInstance as is, even when it is null.
        val dialogFragment = PromoDetailsFragment.newInstance(promoModel)
        dialogFragment.show(activity.supportFragmentManager,
                "PromoDetailsFragment")
    }
}
