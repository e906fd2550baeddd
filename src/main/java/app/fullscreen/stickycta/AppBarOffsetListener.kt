package app.fullscreen.stickycta

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment

class AppBarOffsetListener(
val fragment: FullScreenVideoPlayer0Fragment
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * The result of the comparison is discarded, so scrolling the app bar has no effect here.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // The offset is compared against -100, nothing depends on the result
        offset.toFloat().compareTo(-100f)
    }
}
