/*
 * Drives the overlay from each NitroOverlayData value. The overlay view always receives the data,
 * and type 1 also clears the adapter. The content root is visible only for type 0 and hidden for
 * any other type.
 */
package app.membership.refund.observers

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(val fragment : ProMembershipRefundFragment) : Observer<T> {

    override fun onChanged(t: T?) {
        // The value must not be null: setItem(null) would still run, but the !! below would then
        // throw.
        val data = t as NitroOverlayData?
        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).setItem(data)
        // Overlay type 1 empties the list; the content is shown only for type 0
        if(data!!.overlayType == 1) {
            fragment.adapter.clear()
        }
        fragment.requireView().findViewById<LinearLayout>(R.id.root).visibility = if(data.overlayType == 0) View.VISIBLE else View.GONE
    }
}
