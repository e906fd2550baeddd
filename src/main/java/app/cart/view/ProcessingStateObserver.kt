/*
 * Toggles the payment-processing overlay from an observed text value. A null value hides the
 * refresh progress container and paints the back button white. Any other value shows the
 * container, sets the processing text and paints the back button black.
 */
package app.cart.view

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ProcessingStateObserver<T>(private val fragment: LorneVioV2CartFragment) : androidx.lifecycle.Observer<T> {
    /**
     * Each call looks the views up again through requireView, so it must only run while the
     * fragment has a view.
     */
    override fun onChanged(data: T) {
        if (data == null) {
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.backButton)
                .setTextColor(fragment.resources.getColor(R.color.sushi_white))
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.VISIBLE
            // A non-null value must be ZTextData, or this cast throws.
            fragment.requireView().findViewById<ZTextView>(R.id.processingPaymentText)
                .setZTextDataDefault(data as ZTextData)
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.backButton)
                .setTextColor(fragment.resources.getColor(R.color.sushi_black))
        }
    }
}
