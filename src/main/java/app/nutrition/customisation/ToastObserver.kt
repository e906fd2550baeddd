/*
 * Shows each emitted message as a short toast on the sheet's activity.
 */
package app.nutrition.customisation

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet

class ToastObserver<T>(val sheet: NutritionCustomisationSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // A null message is allowed through. The toast is shown only while the sheet is added and
        // its activity is neither finishing nor destroyed.
        val message = t as String?
        sheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
