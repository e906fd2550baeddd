/*
 * Observes the bottom button data. Null data hides the button; otherwise defaults are filled in,
 * the click listener is wired and the view is styled from the data.
 */
package welvetro.internal

import android.view.View
import android.view.ViewGroup
import app.extensions.setupWithButtonData
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.data.button.ButtonData
import com.library.zomato.ordering.R
import androidx.lifecycle.Observer

internal class BottomSheetButtonObserver<T>(private val bottomSheet: WelveTro) : Observer<T> {
    override fun onChanged(t: T) {
        val buttonData = t as ButtonData?
            ?: run {
                bottomSheet.view?.findViewById<View>(R.id.bottom_button)?.visibility = View.GONE
                return
            }
        // A missing type or size defaults to solid or large, written back onto the observed data
        // object.
        buttonData.type = buttonData.type ?: "solid"
        buttonData.size = buttonData.size ?: "large"
        bottomSheet.view?.findViewById<View>(R.id.bottom_button)?.setOnClickListener(
            BottomSheetButtonClickListener(bottomSheet, buttonData))
        (bottomSheet.view?.findViewById<View>(R.id.bottom_button) as? ViewGroup).setupWithButtonData(buttonData)
    }
}
