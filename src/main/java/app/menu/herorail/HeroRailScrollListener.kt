package app.menu.herorail

import app.location.LocationAnalytics
import com.library.zomato.ordering.menucart.rv.viewholders.HorizontalScrollViewWithScrollListener
import kotlin.jvm.internal.Ref

/**
 * Tracks the hero rail's scrolling once per binding: the first scroll logs that the rail's scroll
 * started, and reaching the rail's end logs that it was scrolled through. Both carry the rail's
 * joined item ids, as the rail's impression does.
 */
class HeroRailScrollListener(
    private val scrollStarted: Ref.BooleanRef,
    private val itemIds: StringBuilder,
    private val scrollView: HorizontalScrollViewWithScrollListener,
    private val scrollCompleted: Ref.BooleanRef
) : HorizontalScrollViewWithScrollListener.OnScrollChangedListener {

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        if (!scrollStarted.element && left != oldLeft) {
            scrollStarted.element = true
            LocationAnalytics.trackJumboMenuHeroImpression("O2MenuHeroRailScrollStarted", itemIds.toString())
        }
        if (!scrollCompleted.element && !scrollView.canScrollHorizontally(1)) {
            scrollCompleted.element = true
            LocationAnalytics.trackJumboMenuHeroImpression("O2MenuHeroRailScrollCompleted", itemIds.toString())
        }
    }
}
