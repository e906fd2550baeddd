/*
 * Turns a click on any view into a back press on the fragment's activity, if still attached.
 */
package app.gifting.ui

import android.view.View
import com.library.zomato.ordering.gifting.GiftingFragment

class BackClickListener(private val fragment: GiftingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
    }
}
