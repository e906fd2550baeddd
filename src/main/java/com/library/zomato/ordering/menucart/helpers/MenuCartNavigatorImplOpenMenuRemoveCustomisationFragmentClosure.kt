/*
 * Shows ChangeCustomizationFragment, built from the stored customization data, as a dialog on the
 * given activity's fragment manager under a fixed tag.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment

class MenuCartNavigatorImplOpenMenuRemoveCustomisationFragmentClosure(val customizationHelperData: CustomizationHelperData) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The customization data is fixed when the closure is created and is passed through
        // unchanged on each invocation.
        val fragment = ChangeCustomizationFragment.newInstance(customizationHelperData)
        fragment.show(activity.supportFragmentManager, "ChangeCustomizationFragment")
    }
}
