/*
 * When a camera move starts, cancels everything pending on the fragment's two handlers, removes
 * the POI title views, clears the title text, shows the host's pin message, hides the local pin
 * message layout and stops the content view.
 */
package address.view.listeners

import android.view.View
import com.google.android.gms.maps.GoogleMap

internal class CameraMoveStartedListener(private val owner: BoundsObserver) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        owner.fragment.apply {
            mainHandler.removeCallbacksAndMessages(null)
            touchHandler.removeCallbacksAndMessages(null)
            binding.poiTitleContainer.removeAllViews()
            viewmodel.textLiveData.value = null
            hostCallbacks?.get()?.fragmentViewModel?.setPinMessageVisible(true)
            binding.pinMessageLayout.visibility = View.GONE
            binding.content.stop()
        }
    }
}
