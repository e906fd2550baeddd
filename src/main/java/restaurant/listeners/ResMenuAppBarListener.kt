/*
 * Shows or hides the menu screen's toolbar as the app bar scrolls and keeps the activity's
 * appBarState in step: EXPANDED with the toolbar hidden, COLLAPSED with it shown.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener

class ResMenuAppBarListener(val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        val totalScrollRange = appBarLayout.totalScrollRange
        // Despite its name, this holds the raw vertical offset in pixels, which is negative once
        // the bar scrolls up.
        val percentage = verticalOffset.toFloat()

        // The threshold is a third of the header height (integer division), e.g. for a 300px
        // header an offset of -80 gives 0 and an offset of -150 gives 50.
        val offsetFromTopPx =
            if (percentage + ((activity.binding?.headerContainer?.height ?: 0) / 3) < 0) Math
                .abs(
                    percentage + ((activity.binding?.headerContainer?.height ?: 0) /
                            3)) else 0f
        // In that example the alpha is 50/100 = 0.5, capped at 1; a zero scroll range forces 1, so
        // the toolbar shows.
        val offsetAlpha =
            if (totalScrollRange != 0) Math
                .min(offsetFromTopPx / ((activity.binding?.headerContainer?.height ?: 0) / 3),
                    1f) else 1f

        if (offsetAlpha == 0f) {
            activity.appBarState = AppBarStateChangeListener.State.EXPANDED
            activity.hideToolbar()
        } else {
            activity.showToolbar()
            activity.appBarState = AppBarStateChangeListener.State.COLLAPSED
        }
    }
}
