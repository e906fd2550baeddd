/*
 * Run as a Runnable, this attaches a bottom-sheet callback to the parent of the dessert add-on
 * fragment's view. A swipe that hides the sheet records a Swipe dismissal and then dismisses the
 * fragment.
 */
package app.menucart.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment

class DessertBottomSheetSetup(
    private val fragment: DessertSuperAddOnFragment,
    private val view: View
) : Runnable {
    override fun run() {
        // The cast throws if the view has no parent yet, so run must be called only after the view
        // is attached to its sheet container.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent) as? BottomSheetBehavior<*>
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //dismiss on swipe down
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissOnSwipe()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun dismissOnSwipe() {
        fragment.viewModel?.trackPageDismissal(DessertSuperAddOnViewModel.DismissalMode.Swipe)
        fragment.dismiss()
    }
}
