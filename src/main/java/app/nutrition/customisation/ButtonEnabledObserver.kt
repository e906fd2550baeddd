/*
 * Mirrors a LiveData value onto the enabled state of the sheet's add-to-order button.
 */
package app.nutrition.customisation

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.atom.ZButton

class ButtonEnabledObserver<T>(val sheet: NutritionCustomisationSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // requireView throws if the sheet has no view, so this observer must only receive values
        // while the view exists.
        val button: Button = sheet.requireView().findViewById<View>(R.id.addToOrderButton) as ZButton
        // Only Boolean emissions fit this cast.
        button.isEnabled = t as Boolean
    }
}
