/*
 * On every app bar offset change, it marks the fragment's app bar as collapsed and refreshes the
 * tabs, or as expanded and reapplies the error state.
 */
package restaurant.obp.menu

import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import kotlin.math.abs

/**
 * Listener to listen scroll offset changes from app bar.
 */
internal class AppBarOffsetListener(private val fragment: ObpBaseFragment) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val toolbarHeight = fragment.binding?.toolbar?.height ?: 0

        // The offset is 0 when fully expanded and grows negative while collapsing. With a 150 px
        // toolbar, an offset of -60 leaves 90, which is at most 100, so the bar counts as
        // collapsed. A missing toolbar gives height 0, which is always collapsed.
        val isCollapsing = (toolbarHeight - abs(verticalOffset)) <= 100

        fragment.apply {
            if (isCollapsing) {
                appBarState = AppBarStateChangeListener.State.COLLAPSED
                updateTabState()
            } else {
                appBarState = AppBarStateChangeListener.State.EXPANDED
                applyErrorState()
            }
        }
    }
}
