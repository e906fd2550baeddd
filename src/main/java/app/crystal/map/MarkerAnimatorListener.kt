/*
 * Finishes each rider marker animation on the owner fragment. Without a route, it redraws the
 * polyline from a non-empty previous path and updates the camera. Then, while the fragment has an
 * activity, it refreshes the accuracy circle and either shows or hides the rider marker's info
 * window.
 */
package app.crystal.map

import android.animation.Animator
import com.zomato.commons.ZLatLng

class MarkerAnimatorListener(private val owner: CrystalMapFragment, private val useRoute: Boolean): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        owner.apply {
            when (useRoute) {
                true -> { }
                false -> {
                    previousPath?.takeIf { it.isNotEmpty() }?.let {
                        updatePathPolyline(it)
                        updateCamera()
                    }

                }
            }
            riderMarker?.run {
                position?.let { ZLatLng(it) }?.let {

                }
            }
            // A null activity means the fragment has no host, so the view work below is skipped.
            if (activity==null){
                return@apply
            }
            customerData?.let {
                updateAccuracyCircle(it)
            }
            // Returning right after showing keeps the hide branch below from undoing it.
            if (tagData != null && riderMarker?.apply {
                    showInfoWindow()
                } != null) {
                return@apply
            }
            when {
                riderMarker?.isInfoWindowShown != false -> riderMarker?.hideInfoWindow()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
