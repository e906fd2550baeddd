/*
 * Handles banner clicks for the dashboard fragment. A banner tap routes the banner's action, hides
 * the banner and re-adjusts the bottom sheet peek, while a button tap goes to the fragment's
 * handleAction.
 */
package app.edition.dashboard.listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.views.EditionGenericBanner
import com.zomato.ui.lib.data.action.ActionItemData
import app.edition.router.EditionDeepLinkRouter

class BannerActionListener(private val fragment: EditionDashboardFragment) : EditionGenericBanner.Listener {
    override fun onBannerClicked(data: ActionItemData?) {
        // Nothing happens unless the fragment is attached and its activity is neither finishing
        // nor destroyed. When those checks pass, the banner is hidden even if data is null.
        if (!fragment.isAdded) return
        val activity: FragmentActivity? = fragment.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            data?.let { action ->
                // hand the action to the navigator, leaving its flag at the default
                EditionDeepLinkRouter.navigator?.handleAction(activity, action)
            }
            fragment.banner?.visibility = View.GONE
            // Posted rather than called at once, so the peek is recomputed after the banner's GONE
            // change.
            fragment.banner?.post {
                fragment.adjustBottomSheetPeek()
            }
        }
    }

    override fun onButtonClicked(data: ActionItemData?) {
        fragment.handleAction(data, false)
    }
}
