/*
 * Enables the add-new-customization button only while the view model reports an empty cart. It
 * uses requireView, so it must run while the sheet has a view.
 */
package com.zomato.library.nutrition.pages.customisation

import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZButton

internal class UpdateAddNewCustomizationButtonAction(private val sheet: NutritionCustomisationSheet) {
     suspend fun run() {
        sheet.requireView().findViewById<ZButton>(R.id.addNewCustomizationButton).isEnabled =
            sheet.getViewModel().isCartEmpty()
    }
}
