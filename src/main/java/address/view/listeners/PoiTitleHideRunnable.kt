/*
 * Starts a 300 ms fade transition on the POI title container before repositioning titles for all
 * poiMarkers and requesting layout. The transition must begin first so those changes animate. The
 * container's visibility is left unchanged.
 */
package address.view.listeners

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class PoiTitleHideRunnable(val fragment: LocationMapFragment) : Runnable {

    override fun run() {
        TransitionManager.beginDelayedTransition(
            fragment.binding.poiTitleContainer,
            Fade(
                Fade.IN
            ).setDuration(300)
        )

        fragment.updatePoiPositions(fragment.poiMarkers)
        fragment.binding.poiTitleContainer.requestLayout()
    }

}
