/*
 * Applies observed ButtonData to the fragment's right button: it refreshes visibility and text
 * size, then sets or clears the click handler.
 */
package app.crystal.ui

import android.util.TypedValue
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData

class ButtonDataObserver(
    val fragment: CrystalFragmentV2,
) : Observer<ButtonData?> {
    override fun onChanged(data: ButtonData?) {
        // requireView and !! need an attached view that holds right_button.
        fragment.requireView().findViewById<ZButton?>(R.id.right_button)!!
            .updateVisibility(data, R.dimen.sushi_spacing_micro)
        fragment.requireView().findViewById<ZButton?>(R.id.right_button)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.buttonTextSize)
        data?.clickAction?.apply {
            fragment.requireView().findViewById<ZButton?>(R.id.right_button)!!
                .setOnClickListener(TrackingClickListener(this, fragment, data))
            // Returning here skips the reset below, so only null data or a null click action
            // clears the listener.
            return
        }
        fragment.requireView().findViewById<ZButton?>(R.id.right_button)!!
            .setOnClickListener(null)
    }
}
