/*
 * Hands each overlay state to the fragment's overlay and switches the list, the top gradient and
 * the header shadow together. overlayType 0 shows all three and makes the status bar transparent.
 * Any other type hides them and sets a light status bar.
 */
package nutrition.research

import android.view.View
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import app.ui.WindowUtils
import androidx.lifecycle.Observer

class OverlayStateObserver(private val fragment: NutritionResearchFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as NitroOverlayData?).let { data ->
            fragment.overlay?.setItem(data)
            when {
                // The repository posts 0 only after a successful response. Loading (3) and
                // no-content (1) states take the else branch.
                data!!.overlayType == 0 -> {
                    fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.topViewPagerGradient).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.headerContainerShadow).visibility = View.VISIBLE

                    // Window changes need a live activity. A detached fragment, or a finishing or
                    // destroyed activity, skips the status bar step, but the view visibility is
                    // still updated.
                    val activity = fragment.takeIf { it.isAdded }?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        WindowUtils.setTransparentStatusBar(activity)
                        WindowUtils.setStatusBarColor(activity, R.color.color_transparent)
                    }
                }
                else -> {
                    fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.topViewPagerGradient).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.headerContainerShadow).visibility = View.GONE

                    val activity = fragment.takeIf { it.isAdded }?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        WindowUtils.setLightStatusBar(activity)
                    }
                }
            }
        }
    }
}
