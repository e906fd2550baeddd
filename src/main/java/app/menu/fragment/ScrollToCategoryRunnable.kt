/*
 * Scrolls the menu list so that the category whose title matches the chosen FAB entry sits below
 * the sticky header. The index comes from the item copy taken at click time, so it assumes the
 * adapter order has not changed since then.
 */
package app.menu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ScrollToCategoryRunnable(private val fragment: MenuFragment,
                               private val items: List<UniversalRvData?>, private val fabData: MenuFab.FabListData)
    : Runnable {
    override fun run() {
        // Every match triggers a scroll, so with duplicate titles the last match wins.
        items.forEachIndexed { index, i ->
            if ((i as? MenuCategoryData)?.title== fabData.title) {
                val layoutManager = (fragment.binding?.itemsList?.layoutManager as? LinearLayoutManager)
                // Offsets by the sticky header's height, or 100 pixels when the binding is
                // gone.
                layoutManager?.scrollToPositionWithOffset(index,
                        fragment.binding?.stickyHeader?.height ?: 100)
            }
        }
    }
}
