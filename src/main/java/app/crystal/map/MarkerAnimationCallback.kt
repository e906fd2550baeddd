/*
 * When a camera animation finishes, starts the owner's path update with the given marker data;
 * cancelling it does nothing.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.crystalrevolution.data.MarkerData

class MarkerAnimationCallback(private val owner: CrystalMapFragment, private val markerData: MarkerData?): GoogleMap.CancelableCallback {
    override fun onFinish() {
        owner.animatePathUpdate(markerData)
    }

    override fun onCancel() {

    }
}
