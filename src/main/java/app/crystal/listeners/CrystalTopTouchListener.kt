/*
 * Handles drags on the top fragment. A press or release clears any disallow-intercept request on
 * the coordinator, and each move asks the interaction to refreshDelivery.
 */
package app.crystal.listeners

import android.view.MotionEvent
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import app.map.DragTouchLayout

class CrystalTopTouchListener(val fragment: CrystalTopFragment) : DragTouchLayout.DragListener {
    override fun onDrag(event: MotionEvent?) {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                val coordinator = fragment.`_$_findCachedViewById`(R.id.coordinator) as FrameLayout
                // Passing false lets the coordinator's parents intercept touch events again.
                coordinator.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                fragment.interaction?.refreshDelivery()
            }
        }
    }
}
