/*
 * Drag listener for the top fragment's map layout that reacts to each touch phase of a drag.
 */
package app.crystal.ui

import android.view.MotionEvent
import android.widget.FrameLayout
import app.map.DragTouchLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class CoordinatorTouchListener(val topFragment: CrystalTopFragmentV2) : DragTouchLayout.DragListener {
    override fun onDrag(event: MotionEvent?) {
        when (event?.action) {
            // On both down and up, the coordinator is told it may intercept touches again;
            // requireView throws if the fragment has no view.
            MotionEvent.ACTION_DOWN -> topFragment.requireView().findViewById<FrameLayout>(R.id.coordinator).requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> topFragment.requireView().findViewById<FrameLayout>(R.id.coordinator).requestDisallowInterceptTouchEvent(false)
            // Every move event calls onMapReady on the view model, so it is called repeatedly
            // during one drag.
            MotionEvent.ACTION_MOVE -> topFragment.viewModel?.onMapReady()
        }
    }

}
