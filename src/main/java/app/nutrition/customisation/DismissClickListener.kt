/*
 * Closes the customisation sheet on any tap.
 */
package app.nutrition.customisation

import android.view.View
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet

class DismissClickListener(val sheet: NutritionCustomisationSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
    }
}
