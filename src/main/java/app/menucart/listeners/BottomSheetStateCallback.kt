/*
 * Keeps a bottom-sheet activity's empty backdrop view and the sheet's background shape in step
 * with the sheet. Sliding fades the backdrop, and each state change picks the basic drawable when
 * the sheet is expanded and the rounded drawable for every other state.
 */
package app.menucart.listeners

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import kotlin.math.min

class BottomSheetStateCallback(private val activity: BottomSheetHelperActivity) :
    ViewPagerBottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only negative offsets fade the view: an offset of -0.5 gives alpha 0.5, while any
        // positive offset clamps to 0 and keeps alpha at 1. Below -0.9 the view is also removed
        // from layout.
        val offset: Float = min(0f, slideOffset)
        activity.emptySpaceView?.alpha = 1f + offset
        if (offset < -0.9f) {
            activity.emptySpaceView?.visibility = View.GONE
        } else {
            activity.emptySpaceView?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> BottomSheetHelperActivity.setBottomSheetDrawableType(activity, BottomSheetHelperActivity.BottomSheetDrawableType.BASIC)
            BottomSheetBehavior.STATE_HIDDEN -> {
                BottomSheetHelperActivity.setBottomSheetDrawableType(activity, BottomSheetHelperActivity.BottomSheetDrawableType.ROUNDED)
            }
            else -> BottomSheetHelperActivity.setBottomSheetDrawableType(activity, BottomSheetHelperActivity.BottomSheetDrawableType.ROUNDED)
        }
    }

}
