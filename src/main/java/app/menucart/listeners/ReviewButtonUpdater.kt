/*
 * Sets the review button's text on the EDVFragment's view when run. The button is shown only for
 * non-blank text and is hidden with GONE otherwise. Nothing happens while the fragment is not
 * added.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.ui.lib.atom.ZButton

class ReviewButtonUpdater(private val fragment: EDVFragment, private val text: String?) :
    Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.view?.findViewById<ZButton>(R.id.review_button)?.text = text
        fragment.view?.findViewById<ZButton>(R.id.review_button)?.visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
