/*
 * Moves the picture-in-picture view with the finger and tells a tap from a drag, expanding the
 * collapsed view on a tap. State lives in HomeActivity: topInset and bottomInset hold the grab
 * offset, and touchMinX/Y and touchStartX/Y hold the smallest and largest view positions seen
 * during the gesture. insetMode records the phase: 0 after DOWN, 2 after MOVE, 1 after UP. The
 * activity's gestureDetector sees each event first, and when it consumes one, none of this
 * tracking runs.
 */
package app.home.controls

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

class PipTouchListener(val activity: HomeActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (activity.gestureDetector != null && activity.gestureDetector?.onTouchEvent(event)!!) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // After the reset at the previous UP, these extremes become the view's position at
                // touch-down.
                activity.touchMinX = Math.min(activity.touchMinX, v.x)
                activity.touchMinY = Math.min(activity.touchMinY, v.y)
                activity.touchStartX = Math.max(activity.touchStartX, v.x)
                activity.touchStartY = Math.max(activity.touchStartY, v.y)
                activity.topInset = v.x - event.rawX
                activity.bottomInset = v.y - event.rawY
                activity.insetMode = 0
            }
            MotionEvent.ACTION_UP -> {
                activity.touchMinX = Math.min(activity.touchMinX, v.x)
                activity.touchMinY = Math.min(activity.touchMinY, v.y)
                activity.touchStartX = Math.max(activity.touchStartX, v.x)
                activity.touchStartY = Math.max(activity.touchStartY, v.y)
                var nearStillDrag = false
                // insetMode still at 0 means no MOVE reached this listener since DOWN, so this is
                // a plain tap.
                if (activity.insetMode == 0) {
                    if (!activity.isPipExpanded!!) {
                        // Collapsed PIP video tapped. Expand here
                        activity.togglePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                    }
                } else if (!activity.isPipExpanded!!) {
                    // Collapsed PIP was moved: a movement below the threshold on both axes still counts as a tap
                    if (Math.abs(activity.touchMinX - activity.touchStartX) < 5 &&
                        Math.abs(activity.touchMinY - activity.touchStartY) < 5
                    ) {
                        activity.togglePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                        // The reset below still runs before returning, so the extremes do not carry
                        // over into the next gesture.
                        nearStillDrag = true
                    }
                }
                // reset extreme values for next usage
                activity.touchMinX = Int.MAX_VALUE.toFloat()
                activity.touchMinY = Int.MAX_VALUE.toFloat()
                activity.touchStartX = Int.MIN_VALUE.toFloat()
                activity.touchStartY = Int.MIN_VALUE.toFloat()
                // 1 marks the gesture as finished until the next DOWN sets 0.
                activity.insetMode = 1
                if (nearStillDrag) {
                    // Only a near-still drag leaves UP unconsumed; every other path returns true.
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Same per-axis screen clamp as PipDragListener: an axis whose new position would
                // leave the screen keeps its old value.
                if ((event.rawY + activity.bottomInset < 0) ||
                    (event.rawY + activity.bottomInset + v.height > activity.resources.displayMetrics.heightPixels)
                ) {
                    // shouldn't be outside for bottom edge
                } else {
                    v.y = event.rawY + activity.bottomInset
                }
                if ((event.rawX + activity.topInset < 0) ||
                    (event.rawX + activity.topInset + v.width > activity.resources.displayMetrics.widthPixels)
                ) {
                    // shouldn't overlap for right side
                } else {
                    v.x = event.rawX + activity.topInset
                }
                // The extremes are updated after clamping, so they record where the view actually
                // went, not where the finger was.
                activity.touchMinX = Math.min(activity.touchMinX, v.x)
                activity.touchMinY = Math.min(activity.touchMinY, v.y)
                activity.touchStartX = Math.max(activity.touchStartX, v.x)
                activity.touchStartY = Math.max(activity.touchStartY, v.y)
                activity.insetMode = 2
            }
            else -> {
            }
        }
        return true
    }

}
