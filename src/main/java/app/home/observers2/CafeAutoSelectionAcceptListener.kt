/*
 * Handles a click that accepts a cafe auto-selection by closing the fragment's sticky view, if one
 * is shown, and tracking an accept event with location properties. An unknown accuracy or distance
 * is sent as 0.0, and a missing building name is sent as an empty string.
 */
package app.home.observers2

import android.view.View
import app.location.storage.LocationStorage
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import com.zomato.fawanalytics.base.FwEventName
import f.b.analytics.FwAnalytics
import kotlin.jvm.internal.Ref

class CafeAutoSelectionAcceptListener(
    activeCounterCount: Int,
    fwHomeScrollPosition: Int,
    private val fragment: FWHomeFragment,
    isNfcScanned: Boolean,
    openedCafe: Ref.IntRef,
    cafeData: CafeChangePromptData
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.stickyHelper?.dismiss()
        FwAnalytics.createEvent(FwEventName.CAFE_AUTO_SELECTION_ACCEPT)
            .track(
                FwAnalytics.createLocationProperties(
                    PrivoLiaSDK.communicator.getAccuracy() ?: 0.0,
                    PrivoLiaSDK.communicator.getDistance() ?: 0.0,
                    LocationStorage().loadSavedLocation().building?.name ?: ""
                )
            )
    }
}
