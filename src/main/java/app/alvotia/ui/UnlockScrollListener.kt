/*
 * Scroll listener that reads the activity's CollapsingSheetBinding on every onScrolled call, using
 * the sign of dy to choose between a show check and a hide check against one threshold.
 */
package app.alvotia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CollapsingSheetBinding
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.zomato.ui.lib.atom.ZTextView
import com.application.zomato.R

class UnlockScrollListener(val activity: GoldUnlockActivity): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val containerBinding = activity.binding as CollapsingSheetBinding

        // Shows the toolbar text once the list scrolls past the collapsing toolbar, hides it again when back above it
        if (dy > 0) {
            // E.g. toolbar height 200: scrolling down shows the title only once the offset exceeds
            // 210, scrolling up hides it only below 210; exactly 210 changes nothing, and dy 0
            // runs the hide check.
            if (containerBinding.recycler.computeVerticalScrollOffset() > containerBinding.collapsingToolbar.height + 10) {
                containerBinding.collapsingToolbar.findViewById<ZTextView>(R.id.toolbarTitle)?.visibility = View.VISIBLE
            }
        } else {
            if (containerBinding.recycler.computeVerticalScrollOffset() < containerBinding.collapsingToolbar.height + 10) {
                containerBinding.collapsingToolbar.findViewById<ZTextView>(R.id.toolbarTitle)?.visibility = View.GONE
            }
        }
    }
}
