package welvetro.internal

import android.view.View
import android.view.ViewGroup
import app.extensions.setupWithButtonData
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.lib.data.button.ButtonData
import kotlinx.android.synthetic.main.layout_generic_bottom_sheet.*
import androidx.lifecycle.Observer as u

internal class BottomSheetButtonObserver<T>(private val bottomSheet: WelveTro) : u<T> {
    override fun onChanged(t: T) {
        // Null button data hides the button and stops, so no stale click handler or style gets
        // applied.
        val buttonData = t as ButtonData?
            ?: run {
                bottomSheet.bottom_button.visibility = View.GONE
                return
            }
        // Fills in a solid style and large size only where the data leaves them unset; values
        // already set are kept.
        buttonData.type = buttonData.type ?: "solid"
        buttonData.size = buttonData.size ?: "large"
        bottomSheet.bottom_button?.setOnClickListener(
            BottomSheetButtonClickListener(bottomSheet, buttonData))
        (bottomSheet.bottom_button as? ViewGroup).setupWithButtonData(buttonData)
    }
}
