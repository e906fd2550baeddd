/*
 * Treats a successful Play Core result as AppUpdateInfo. When the fragment's order actions accept
 * it, this listener stores the time, tracks an update impression with the getResId and
 * getOrderResId values, and starts the update flow through resolutionClient.
 */
package app.crystal.ui

import app.location.LocationAnalytics
import app.utils.Prefs
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class InAppSuccessListener<ResultT>(
    val fragment: CrystalFragmentV2,
) : OnSuccessListener<ResultT> {
    override fun onSuccess(t: ResultT) {
        val updateInfo = t as AppUpdateInfo
        // A null orderActions also fails the != true check, so nothing is recorded or started.
        if (fragment.orderActions?.canHandleAction(updateInfo) != true) {
            return
        }
        Prefs.putLong("in_app_shown_time", System.currentTimeMillis())
        LocationAnalytics.trackO2CrystalUpdateImpression(
            fragment.orderActions?.getResId().orEmpty(),
            fragment.orderActions?.getOrderResId().orEmpty(),
        )
        // The flow needs a host activity, but when the fragment is detached the time and
        // impression are still recorded.
        if (fragment.activity != null) {
            // Flexible update flow (type 0); the result comes back with request code 17362.
            fragment.resolutionClient?.startUpdateFlowForResult(
                updateInfo,
                0,
                fragment.requireActivity(),
                17362,
            )
        }
    }
}
