/*
 * Observer that fills the fragment's toolbar from header data. It writes the title first, then
 * sets the back arrow, the close button and the title alignment according to the
 * presentation_style argument. The observed value must be OrderForSomeOneHeaderData, or the cast
 * throws. requireView also throws when the fragment has no view, so this observer only works while
 * the view exists.
 */
package obrira.view

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setLayoutGravity
import com.zomato.ui.lib.utils.setZTextDataDefault

internal class HeaderObserver<T>(private val fragment: ObriRaFragment) : Observer<T> {
    override fun onChanged(data: T) {
        fragment.requireView().findViewById<ZTextView>(R.id.toolbar_title).setZTextDataDefault(
            ZTextData.create(
                17,
                (data as OrderForSomeOneHeaderData).title,
                color = com.zomato.ui.lib.R.color.sushi_black
            )
        )
        // Comparing the known constant against the argument copes with missing arguments or a
        // missing key, which both take the else branch.
        if (ObriRaActivity.PresentationStyle.BOTTOMSHEET.style == fragment.arguments?.getString("presentation_style")) {
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).visibility =
                View.GONE
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.closeButton).visibility = View.VISIBLE
            // Both branches set the same button visibility. The only difference is the title
            // gravity: start and vertically centered here, centered in the else branch.
            setLayoutGravity(fragment.requireView().findViewById<ZTextView>(R.id.toolbar_title), Gravity.START or Gravity.CENTER_VERTICAL)
        } else {
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).visibility =
                View.GONE
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.closeButton).visibility = View.VISIBLE
            setLayoutGravity(fragment.requireView().findViewById<ZTextView>(R.id.toolbar_title), Gravity.CENTER)
        }
    }
}
