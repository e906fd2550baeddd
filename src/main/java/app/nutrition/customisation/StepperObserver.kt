/*
 * Animates the sheet's nutrition stepper to each emitted count. It requires the sheet's view, and
 * does nothing if the stepper is not found in it.
 */
package app.nutrition.customisation

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.molecules.ZStepper

class StepperObserver<T>(val sheet: NutritionCustomisationSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (sheet.requireView().findViewById<View>(R.id.stepper_nutrition) as ZStepper?)?.setCountAnimated(t as Int, true)
    }
}
