/*
 * Handles taps on the tickets footer: a dismissible footer is dismissed through the repository,
 * otherwise an animated one opens the repository's footer deeplink, and a footer that is neither
 * ignores the tap.
 */
package app.galvotro.listeners

import android.view.View
import app.common.ActivityUtils
import app.galvotro.cart.FooterState
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity

class TicketsClickListener(private val activity: TicketsListActivity, private val item: FooterState) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (item.dismissible) {
            activity.repo.dismissFooter()
        } else if (item.animated) {
            ActivityUtils.openDeepLink(activity, activity.repo.footerDeeplink, null)
        }
    }
}
