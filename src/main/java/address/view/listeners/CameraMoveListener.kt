/*
 * On each camera move, shows the host's pin message while POIs are hidden and the pin should
 * animate, and clears the title text once the title pin has been measured and the initial move is
 * over.
 */
package address.view.listeners

import com.google.android.gms.maps.GoogleMap

internal class CameraMoveListener(private val owner: BoundsObserver) : GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() {
        owner.fragment.apply {
            if (!isPoiVisible && shouldAnimatePin) {
                hostCallbacks?.get()?.fragmentViewModel?.setPinMessageVisible(true)
            }
            if (binding.poiTitlePin.measuredWidth > 0 && !isInitialCameraMove) {
                viewmodel.textLiveData.value = null
            }
        }
    }
}
