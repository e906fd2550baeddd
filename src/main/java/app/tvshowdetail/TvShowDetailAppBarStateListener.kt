/*
 * Switches the detail screen's toolbar style by app bar state: primary when fully collapsed,
 * inverse otherwise.
 */
package app.tvshowdetail

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class TvShowDetailAppBarStateListener(val activity: TvShowDetailActivity) :
    AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
        // Expanded and every in-between state fall through to the inverse style.
        if (state == State.COLLAPSED) {
            activity.styleToolbarPrimary()
        } else {
            activity.styleToolbarInverse()
        }
    }
}
