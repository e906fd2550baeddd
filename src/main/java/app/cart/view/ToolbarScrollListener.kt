/*
 * Fades in the toolbar title as the list scrolls, using the scroll offset relative to
 * maxScrollOffset as alpha.
 */
package app.cart.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.atom.ZTextView

class ToolbarScrollListener(
    private val fragment: LorneVioV2CartFragment,
    private val maxScrollOffset: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollY = recyclerView.computeVerticalScrollOffset()
        // With maxScrollOffset 200, an offset of 50 gives 0.25, while 300 gives 1.5, which the
        // next line clamps to 1.
        val alpha = scrollY / maxScrollOffset.toFloat()
        val clamped = if (alpha > 1) 1f else alpha
        fragment.requireView().findViewById<ZTextView>(R.id.toolbarTitle).alpha = clamped
    }
}
