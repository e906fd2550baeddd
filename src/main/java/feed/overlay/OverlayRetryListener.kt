/*
 * Turns a click on a fragment's overlay into a new fetch of post details, and ignores the overlay
 * data it is passed.
 */
package feed.overlay

import com.library.zomato.ordering.feed.ui.fragment.base.BaseApiFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayRetryListener<P : NitroOverlayData>(private val fragment: BaseApiFragment<*>) :
    NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.fetchPostDetails()
    }

}
