package app.nutrition.customisation

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.molecules.ZStepper

/**
 * Animates the stepper to the new count; if the stepper view is absent, the update is dropped.
 */
class StepperObserver<T>(val sheet: NutritionCustomisationSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (sheet.`_$_findCachedViewById`(R.id.stepper_nutrition) as ZStepper?)?.setCountAnimated(t as Int, true)
    }
}
