/*
 * Starts a 400 ms fade on the POI title container and then, in this order, makes it visible,
 * positions titles only for displayedPoiMarkers and requests layout. Because the transition starts
 * before these changes, TransitionManager animates them.
 */
package address.view.listeners

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class PoiTitleShowRunnable(val fragment: LocationMapFragment) : Runnable {

    override fun run() {
        TransitionManager.beginDelayedTransition(
            fragment.binding.poiTitleContainer,
            Fade(
                Fade.IN
            ).setDuration(400)
        )
        fragment.binding.poiTitleContainer.visibility = View.VISIBLE
        fragment.updatePoiPositions(fragment.displayedPoiMarkers)
        fragment.binding.poiTitleContainer.requestLayout()
    }

}
