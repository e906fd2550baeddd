/*
 * When the camera stops, repositions the rider info window so it stays on screen. Anchor offsets
 * come from the sizes of the owner's info window and overlay views, and the side is chosen from
 * where the rider marker lands on screen. The chosen offsets are stored back on the owner before
 * the window is re-anchored and shown.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.zomato.ui.android.utils.ViewUtils

class CameraIdleListener(private val owner: CrystalMapFragment, private val map: GoogleMap): GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        if (owner.infoWindowData==null){
            return
        }
        // Example: an overlay width of 100 and an info window width of 240 give a factor of 100 +
        // 20 = 120, so offsetX is 240 / 120 / 2 = 1.0.
        val offsetXFactor = if (owner.riderInfoWindowOverlayView != null) {
            (owner.riderInfoWindowOverlayView?.width?.toFloat() ?: 1f) +
            (owner.riderInfoWindowOverlayView?.width?.times(0.2f) ?: 0f)

        } else {
            null
        }
        val offsetX = if (owner.infoWindowView!=null) {
            ((owner.infoWindowView?.width?.toFloat() ?: 0f) / (offsetXFactor ?: 1f)) / 2
        } else {
            0f
        }
        val offsetYFactor = if (owner.riderInfoWindowOverlayView != null) {
            (owner.riderInfoWindowOverlayView?.height?.toFloat() ?: 1f)
        } else {
            null
        }
        val offsetY = if (owner.infoWindowView!=null) {
            ((owner.infoWindowView?.height?.toFloat() ?: 0f) / (offsetYFactor ?: 1f))
        } else {
            0f
        }

        if (owner.riderMarker?.position != null) {
            val posX = map?.projection?.toScreenLocation(owner.riderMarker?.position)?.x
            val posY = map?.projection?.toScreenLocation(owner.riderMarker?.position)?.y
            val offset = 0.2f * ViewUtils.getScreenWidth()
            // A rider in the left fifth of the screen, or with an unknown x, anchors the window to
            // the right (1 + offsetX); otherwise it anchors to the left (-offsetX).
            val calculatedOffsetX = if (posX != null && posX >= offset) {
                -offsetX
            } else {
                1 + offsetX
            }
            // With paddingTop 200 the cutoff is 260 px, and a rider above it, or with an unknown
            // y, gets the window pushed below (1 + offsetY).
            val calculatedOffsetY = if (posY == null || posY < 0.3f * owner.paddingTop + owner.paddingTop) {
                1 + offsetY
            } else {
                0f
            }

            // Skips re-anchoring when the offsets match the stored ones and the window is already
            // visible.
            if (calculatedOffsetX == owner.infoWindowOffsetX && calculatedOffsetY == owner.infoWindowOffsetY && owner.riderInfoWindowMarker?.isInfoWindowShown == true) {
                return
            }
            owner.infoWindowOffsetX = calculatedOffsetX
            owner.infoWindowOffsetY = calculatedOffsetY
            owner.riderInfoWindowMarker?.setInfoWindowAnchor(calculatedOffsetX, calculatedOffsetY)
            owner.riderInfoWindowMarker?.showInfoWindow()
        }
    }
}
