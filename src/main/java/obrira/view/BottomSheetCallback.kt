/*
 * Bottom sheet callback that turns the sheet reaching the hidden state into a back press on the
 * activity, so dismissal follows the activity's normal back handling.
 */
package obrira.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity

class BottomSheetCallback(private val activity: ObriRaActivity) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) activity.onBackPressed()
    }

    /**
     * Slide progress is ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
