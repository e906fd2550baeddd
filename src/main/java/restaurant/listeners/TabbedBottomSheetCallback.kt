/*
 * Drives the restaurant page's overlay and bottom sheet drawable from the sheet's movement.
 * onSlide fades the overlay for negative slide offsets and removes it near the bottom.
 * onStateChanged uses the basic drawable when the sheet is expanded and the rounded one otherwise,
 * and removes the current sheet's fragment once the sheet is hidden.
 */
package restaurant.listeners

import android.annotation.SuppressLint
import android.view.View
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior

class TabbedBottomSheetCallback(val activity: TabbedRestaurantActivity) : ViewPagerBottomSheetBehavior
.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, f: Float) {
        // Positive offsets clamp to 0, so the overlay stays fully opaque, e.g. f = 0.4 gives alpha
        // 1 and f = -0.5 gives alpha 0.5.
        var offset = Math.min( 0f,f)
        activity.overlayView?.alpha = 1 + offset
        // Below -0.9 the overlay is taken out of layout, e.g. f = -0.95 leaves alpha 0.05 but the
        // overlay is GONE.
        if(offset<-0.9f){
            activity.overlayView?.visibility = View.GONE
        }else{
            activity.overlayView?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            ViewPagerBottomSheetBehavior.STATE_EXPANDED -> {
                TabbedRestaurantActivity.applyBottomSheetDrawable(activity, TabbedRestaurantActivity.BottomSheetDrawableType.BASIC)

            }
            ViewPagerBottomSheetBehavior.STATE_HIDDEN -> {
                TabbedRestaurantActivity.applyBottomSheetDrawable(activity, TabbedRestaurantActivity.BottomSheetDrawableType.ROUNDED)

                // Nothing is removed while the activity has no current bottom sheet type.
                activity.currentBottomSheetType?.let {type->
                    val fm = activity.supportFragmentManager
                    // The loop handles any number of tags, and tags with no matching fragment are
                    // skipped.
                    val tags = arrayOf(activity.getBottomSheetTag(type))

                    fm?.let {
                        // remove every bottom sheet fragment carrying one of the tags
                        val transaction = fm.beginTransaction()
                        for (tag in tags) {
                            val fragment = fm.findFragmentByTag(tag)
                            if (fragment != null) {
                                transaction.remove(fragment)
                            }

                        }
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity's state has been saved, at the cost that it may be lost on
                        // restore.
                        transaction.commitAllowingStateLoss()
                    }

                }
            }
            else -> TabbedRestaurantActivity.applyBottomSheetDrawable(activity, TabbedRestaurantActivity.BottomSheetDrawableType.ROUNDED)

        }
    }

}
