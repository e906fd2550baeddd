/*
 * Routes a tapped transaction's click action through EditionDeepLinkRouter, but only while the
 * fragment is added and its activity is neither finishing nor destroyed. A null transaction passes
 * a null action to the router.
 */
package app.edition.dashboard.listener

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionTransactionModel
import edition.dashboard.viewholder.TransactionViewHolder
import app.edition.router.EditionDeepLinkRouter

class TransactionClickListener(private val fragment: EditionDashboardFragment) : TransactionViewHolder.TransactionInteraction {
    override fun onTransactionClicked(data: EditionTransactionModel?) {
        if (!fragment.isAdded) return
        val activity: FragmentActivity? = fragment.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            EditionDeepLinkRouter.routeDeepLink(data?.clickAction, activity)
        }
    }
}
