/*
 * Routes a click to one of three actions picked by index, casting owner to the type that index
 * expects. Index 0 copies the view model's menu item onto the fragment and then dismisses it,
 * while 1 and 2 reload item details; any other index throws.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import menucart.customisation.HealthyCustomisationViewModel
import menucart.healthy.HealthyCustomisationViewModel as MenuCustomizationViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.logging.ZCrashLogger

class CustomizationClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // owner must be a MenuCustomizationFragment for index 0, or the cast throws
                // ClassCastException.
                val customisationFragment = owner as MenuCustomizationFragment

                try {
                    // A clone or cast that fails is logged, and checkAndDismiss still runs
                    // afterwards with the fragment's previous menuItem.
                    if (customisationFragment.viewModel?.getMenuItem() != null) {
                        customisationFragment.menuItem = (customisationFragment.viewModel?.getMenuItem()?.clone() as ZMenuItem)
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
                (owner as MenuCustomizationFragment).checkAndDismiss()
            }
            // Indexes 1 and 2 (the no-content view's refresh) reload the item's details for the two view model types.
            1 -> (owner as MenuCustomizationViewModel).repository.loadItemDetails()
            2 -> (owner as HealthyCustomisationViewModel).repository.loadItemDetails()
            else -> throw NullPointerException()
        }
    }
}
