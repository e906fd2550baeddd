/*
 * Renders the bottom button from each ButtonData emission. A null value or a null text hides the
 * button. Otherwise the button gets the text combined with the subtext, a semibold font, becomes
 * visible, and gets a click listener holding that data. The view is looked up on every call
 * through requireView, which throws if the fragment has no view.
 */
package app.order.summary.viewmodel

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData

class SummaryButtonObserver<T>(val fragment: GenericOrderSummaryFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        // A null emission hides the button and returns from onChanged before the with block runs.
        // A value that is not ButtonData fails the cast.
        with(data as ButtonData? ?: kotlin.run {
            fragment.requireView().findViewById<ZButton>(R.id.button).visibility = View.GONE
            return
        }) {
            val buttonText = text
            if (buttonText != null) {
                fragment.requireView().findViewById<Button>(R.id.button).apply {
                    setText(fragment.requireView().findViewById<ZButton>(R.id.button).buildTextWithSubtext(buttonText, subtext, null))
                    typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)
                    visibility = View.VISIBLE
                }
                // Each emission installs a new listener, so clicks always use the latest
                // ButtonData.
                fragment.requireView().findViewById<ZButton>(R.id.button).setOnClickListener(SummaryButtonClickListener(this@SummaryButtonObserver, this))

            } else {
                fragment.requireView().findViewById<ZButton>(R.id.button).visibility = View.GONE
            }
        }
    }
}
