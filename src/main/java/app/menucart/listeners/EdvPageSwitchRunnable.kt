/*
 * Moves an EDVFragment's pager to a target page with animation and scrolls its tab strip to the
 * same index, but only when the pager is not already there. The fragment's tooltip is hidden in
 * both cases.
 */
package app.menucart.listeners

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager

class EdvPageSwitchRunnable (private val edvFragment: EDVFragment, private val targetPage: Int) : Runnable {
    override fun run() {
        if (edvFragment.view?.findViewById<NoSwipeViewPager?>(R.id.view_pager)?.currentItem != targetPage) {
            val pager = edvFragment.view?.findViewById<NoSwipeViewPager?>(R.id.view_pager)
            pager?.setCurrentItem(targetPage, true)
            edvFragment.view?.findViewById<RecyclerView?>(R.id.tab_layout)?.smoothScrollToPosition(targetPage)
        }
        edvFragment.tooltip?.setVisible(false)
    }
}
