package app.location.search.ui

import android.view.View
import android.widget.FrameLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/**
 * Swaps the location search screen's visible container: [toView] fades in over [fromView]; the
 * container left behind stays in place (INVISIBLE) under the search and save-address screens, so
 * that going back returns to it, and is hidden (GONE) otherwise.
 */
class ContainerSwapRunnable(
    private val activity: LocationSearchActivity,
    private val toView: FrameLayout,
    private val fromView: FrameLayout
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        (toView.parent as? android.view.ViewGroup)?.let {
            // The screen's listener tidies the containers and lets touches through again once the fade ends.
            TransitionManager.beginDelayedTransition(it, Fade().addListener(activity.transitionListener))
        }
        toView.visibility = View.VISIBLE
        fromView.visibility = if (toView.tag == "ChangeLocationFragment" || toView.tag == "SaveAddressFragment") {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }
}
