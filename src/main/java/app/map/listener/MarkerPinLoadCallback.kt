/*
 * Image-load callback for one marker's pin that passes the result to the map view's fragment
 * through updateCustomerMarker: the bitmap on success and null on failure.
 */
package app.map.listener

import android.graphics.Bitmap
import android.view.View
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerPinLoadCallback(val mapView: CrystalMapView, val marker: MarkerData) : ZImageLoader.ImageLoadCallback {
    /**
     * A failure still calls updateCustomerMarker, but with null in place of a bitmap.
     */
    override fun onLoadFailed(view: View?) {
        mapView.mapFragment
                ?.updateCustomerMarker(marker, null)

    }

    override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
        mapView.mapFragment?.updateCustomerMarker(marker, bitmap)
    }

    override fun onLoadStart(view: View?) {}

}
