/*
 * Shows MenuCustomizationFragment for the stored customization data as a menu-type customization
 * dialog on the given activity.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class MenuCartNavigatorImplOpenMenuCustomisationFragmentClosure(val customizationHelperData: CustomizationHelperData) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val fragment = MenuCustomizationFragment.newInstance(customizationHelperData,
                CustomizationType.Menu)
        // The tag is fixed, and nothing checks for an existing instance, so each invocation adds
        // another dialog under the same tag.
        fragment.show(activity.supportFragmentManager, "MenuCustomizationFragment")
    }
}
