/*
 * On each emission, starts an automatic layout transition on the bottom sheet's recycler view, so
 * the next layout change in that list animates.
 */
package app.crystal.ui

import android.transition.AutoTransition
import android.transition.TransitionManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import androidx.lifecycle.Observer

class BottomSheetTransitionObserver<T>(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2
) : Observer<T> {
    override fun onChanged(o: T) {
        val shouldAnimate = o as Boolean?
        val viewModel = bottomSheetFragment.viewModel ?: return
        // Animates only once the order is delivered and the view model's currentStatus equals 3;
        // otherwise, or with no view model, it returns before touching the view.
        if (!viewModel.isOrderDelivered || viewModel.currentStatus != 3) return
        val recyclerView = bottomSheetFragment.requireView()
            .findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        TransitionManager.beginDelayedTransition(recyclerView, AutoTransition())
    }
}
