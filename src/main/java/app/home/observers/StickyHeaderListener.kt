/*
 * Responds to sticky header events. A change in the header's data re-runs the fragment's filter
 * pill update with false. When the header becomes visible, the parent's tab position is compared
 * with the pill view's on-screen top minus its top margin. If they match while the list is
 * scrolled away from its start, the pill row gets a white background and the header a small
 * elevation. Otherwise it gets the theme window background and zero elevation. Hiding the header
 * changes nothing.
 */
package app.home.observers

import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import app.utils.ResourceHelper

class StickyHeaderListener(private val fragment: HomeListFragment) : StickyHeadContainer.DataCallback {
    override fun onDataChange(position: Int) {
        fragment.updateFilterPills(false)
    }

    override fun onStickyVisibilityChanged(visible: Boolean) {

        if (visible) {

            // This is null when no parent implements HomeParentCallbacks. A null never equals the
            // Int below, so the flat style is chosen.
            val tabPosition = fragment.getFromParent(HomeListFragment.HomeParentCallbacks::class.java)?.getTabPosition()
            // getLocationOnScreen fills x at index 0 and y at index 1. If the pill view is
            // missing, the array stays at zeros.
            val value = IntArray(2)
            fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView)
                    ?.getLocationOnScreen(value)
            val tabTop = tabPosition

            // For example, a pill on-screen top of 300 with a top margin of 12 gives 288, which
            // must equal tabPosition exactly.
            val tabTopForPill =
                value[1] - ((fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView)
                    ?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

            // This is null when the list view is missing. Null is not equal to 0, so it does not
            // block the raised style.
            val listOffset = fragment.requireView().findViewById<Container>(R.id.homeRecyclerView)?.computeVerticalScrollOffset()

            if ((tabTop == tabTopForPill) && (listOffset != 0)) {

                fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView)
                    ?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))

                fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.elevation =
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
            } else {

                fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView)
                    ?.setBackgroundColor(ResourceHelper.getThemeColor(android.R.attr.windowBackground))

                fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.elevation =
                        ResourceHelper.getDimension(R.dimen.dimen_0)
            }
        }
    }
}
