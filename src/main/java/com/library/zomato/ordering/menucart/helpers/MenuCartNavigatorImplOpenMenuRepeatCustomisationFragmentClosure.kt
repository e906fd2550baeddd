/*
 * Shows RepeatCustomisationFragment, built from the stored customization data, as a dialog on the
 * given activity's fragment manager under a fixed tag.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment

class MenuCartNavigatorImplOpenMenuRepeatCustomisationFragmentClosure(val customizationHelperData: CustomizationHelperData) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Each invocation builds a new instance, and no existing dialog is checked, so two calls
        // show two dialogs.
        val fragment = RepeatCustomisationFragment.getInstance(customizationHelperData)
        fragment.show(activity.supportFragmentManager, "RepeatCustomisationFragment")
    }
}
