/*
 * Adds the customised item to the cart when the order button is tapped, then closes the sheet if
 * the cart manager reports success.
 */
package app.nutrition.customisation

import android.view.View
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet

class AddToOrderClickListener(val sheet: NutritionCustomisationSheet) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The sheet must be attached and its activity neither finishing nor destroyed; otherwise
        // the tap does nothing. The quantity comes from the view model's current cart quantity,
        // and the menu item and sheet data come from the sheet.
        sheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (NutritionCartManager.addMenuItem(
                    activity,
                    sheet.getSheetData().copyMenuItem,
                    sheet.getViewModel().getCartQuantity(),
                    sheet.getSheetData()
                )
            )
                sheet.dismiss()
        }
    }
}
