/*
 * Image-load callback for one marker's label that passes the result to the map view's fragment
 * through updateRiderMarker: the bitmap on success and null on failure.
 */
package app.map.listener

import android.graphics.Bitmap
import android.view.View
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerLabelLoadCallback(val mapView: CrystalMapView, val marker: MarkerData) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(view: View?) {
        mapView.mapFragment?.updateRiderMarker(marker, null)
    }

    override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
        mapView.mapFragment?.updateRiderMarker(marker, bitmap)
    }

    /**
     * Nothing is done at load start; only a finished load, whether it succeeds or fails, reaches
     * the fragment.
     */
    override fun onLoadStart(view: View?) {
    }

}
