/*
 * Image-load callback for one marker's badge that passes the result to the map view's fragment
 * through updateRestaurantMarker: the bitmap on success and null on failure.
 */
package app.map.listener

import android.graphics.Bitmap
import android.view.View
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerBadgeLoadCallback(val mapView: CrystalMapView, val marker: MarkerData) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStart(view: View?) {
    }

    override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
        // The safe call drops the update if the map view has no fragment when the load finishes.
        mapView.mapFragment?.updateRestaurantMarker(marker, bitmap)
    }

    override fun onLoadFailed(view: View?) {
        mapView.mapFragment?.updateRestaurantMarker(marker, null)
    }

}
