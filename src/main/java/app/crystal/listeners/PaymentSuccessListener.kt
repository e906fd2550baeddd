/*
 * On a successful Play Core task, reads the result as AppUpdateInfo and, when the fragment's
 * booking result approves it, stamps in_app_shown_time, logs an update impression and starts the
 * update flow. The failure listener writes the same preference key.
 */
package app.crystal.listeners

import app.location.LocationAnalytics
import app.utils.Prefs
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener

class PaymentSuccessListener<ResultT>(private val fragment: CrystalFragment) : OnSuccessListener<ResultT> {
    override fun onSuccess(o: ResultT) {
        val checkoutActionRequest = o as AppUpdateInfo
        val addBookingResult = fragment.addBookingResult
        if (addBookingResult != null && addBookingResult.shouldShowAction(checkoutActionRequest)) {
            Prefs.putLong("in_app_shown_time", System.currentTimeMillis())
            LocationAnalytics.trackO2CrystalUpdateImpression(addBookingResult.getResId(), addBookingResult.getOrderTag())
            // requireActivity throws without an activity, so the flow starts only while the
            // fragment is attached.
            if (fragment.activity != null) {
                val cancelBookingResult = fragment.cancelBookingResult
                if (cancelBookingResult != null) {
                    val activity = fragment.activity
                    // 17362 is the request code the result comes back with
                    cancelBookingResult.startUpdateFlowForResult(checkoutActionRequest, 0, fragment.requireActivity(), 17362)
                }
            }
        }
    }
}
