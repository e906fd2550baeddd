/*
 * Looks up the adapter item at each new sticky position. A header item shows the header layout and
 * a sticky item shows the cart info. Neither view is hidden again here.
 */
package app.menu.fragment

import android.view.View
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.zomato.ui.android.sticky.StickyHeadContainer

class StickyHeaderListener(private val fragment: MenuFragment) : StickyHeadContainer.StickyListener {

    override fun onStickyPositionChanged(position: Int) {
        // Skips positions past the end; for example, position 5 with five items is ignored.
        if (fragment.rvAdapter.getItems().size - 1 >= position) {
            val rvItemData = fragment.rvAdapter.getItems()[position]
            if (fragment.headerHelper.isHeader(rvItemData)) {
                fragment.binding?.headerLayout?.visibility = View.VISIBLE

            } else if (fragment.stickyHelper.isSticky(rvItemData)) {
                fragment.binding?.cartInfo?.root?.visibility = View.VISIBLE
            }
        }
    }

    override fun onStickyStateChanged(isSticky: Boolean) {

    }
}
