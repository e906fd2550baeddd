/*
 * Enables the swipe-refresh layout only while the app bar offset is exactly zero and disables it
 * at every other offset. A null layout is ignored.
 */
package app.user.profile.listeners

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.views.SwipeRefreshLayout

class SwipeRefreshOffsetListener(val layout: SwipeRefreshLayout?) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        layout?.isEnabled = (verticalOffset == 0)
    }
}
