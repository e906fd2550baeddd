/*
 * Shows the processing progress row with the observed text, or hides it when the value is null.
 * Non-null text is applied on each change, while a null value leaves the previous text in place
 * behind the hidden row.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ProcessingTextObserver<T>(private val fragment: RalreRioCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as ZTextData?
        if (data == null) {
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.VISIBLE
            fragment.requireView().findViewById<ZTextView>(R.id.processingPaymentText).setZTextDataDefault(data)
        }
    }
}
