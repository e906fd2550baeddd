/*
 * Toggles the sheet's refresh progress container: null text hides it, and any other text shows it
 * and is written into the processing payment label.
 */
package app.tips.cart

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ProgressObserver(val bottomSheet: TipsCartBottomSheet) : Observer<ZTextData?> {

    override fun onChanged(updateText: ZTextData?) {
        // Only the container's visibility changes on null; the label keeps its last text while
        // hidden and is overwritten on the next non-null value.
        if (updateText == null) {
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
        } else {
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility =
                View.VISIBLE
            setZTextDataDefault(
                bottomSheet.requireView().findViewById<ZTextView>(R.id.processingPaymentText),
                updateText
            )
        }
    }
}
