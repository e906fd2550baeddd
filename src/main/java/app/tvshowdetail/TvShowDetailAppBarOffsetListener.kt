/*
 * Reacts to app bar scrolling on the detail screen. It keeps the collapse distance and a fade
 * factor on the activity, switches the toolbar style, and fades the bottom sheet header texts and
 * separator by that factor.
 */
package app.tvshowdetail

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.lib.atom.ZTextView
import kotlin.math.abs

class TvShowDetailAppBarOffsetListener(private val activity: TvShowDetailActivity) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        activity.run {
            // The offset is negative or zero while collapsing, so abs gives the distance scrolled
            // so far.
            pendingIndex = abs(verticalOffset)
            // The value -1 marks "not yet set", so the threshold is computed once, from the scroll
            // range seen in the first callback, and is not recomputed later.
            if (unsetScale == -1.0f) {
                // For example, a scroll range of 500 gives a threshold of 450.
                unsetScale = appBarLayout.totalScrollRange * 0.9f
            }
            // Past the threshold the bottom sheet header fades out as the app bar collapses
            normalScale = if (pendingIndex > unsetScale) {
                (appBarLayout.totalScrollRange - (pendingIndex * 1.3f)) / unsetScale
            } else {
                // With a range of 500 and an offset of -460, the factor is (500 - 598) / 450,
                // about -0.22; an offset of -450 is not past the threshold and keeps 1.0.
                1.0f
            }
            // Below 0.1 the header counts as faded out and the toolbar gets the primary style;
            // otherwise it gets the inverse style.
            if (normalScale < 0.1f) {
                styleToolbarPrimary()
            } else {
                styleToolbarInverse()
            }
            // All five header views take the same factor, so they fade together.
            findViewById<ZTextView>(R.id.bottomSheetTitle).alpha = activity.normalScale
            findViewById<ZTextView>(R.id.bottomSheetSubtitle1).alpha = activity.normalScale
            findViewById<ZTextView>(R.id.bottomSheetSubtitle2).alpha = activity.normalScale
            findViewById<ZTextView>(R.id.bottomSheetSubtitle3).alpha = activity.normalScale
            findViewById<View>(R.id.separator).alpha = activity.normalScale

        }
    }
}
