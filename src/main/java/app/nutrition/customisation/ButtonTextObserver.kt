/*
 * Copies each emitted value onto the add-to-order button as its label.
 */
package app.nutrition.customisation

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.atom.ZButton

class ButtonTextObserver<T>(val sheet: NutritionCustomisationSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Needs the sheet's view to exist, since requireView throws otherwise.
        val button: Button = sheet.requireView().findViewById<View>(R.id.addToOrderButton) as ZButton
        // A null value is accepted and sets a null label.
        button.text = t as CharSequence?
    }
}
