/*
 * Handles a showcase click by opening its deeplink when one is set, otherwise passing its url to
 * showError, and then hiding the loader.
 */
package app.plan.page

import android.text.TextUtils
import android.view.View
import app.ui.interaction.ClickListener
import com.zomato.zdatakit.restaurantModals.Showcase

class ShowcaseClickListener(
    val presenter: GoldPlanPageViewModel,
    val showcase: Showcase
) : ClickListener {
    override fun onClick(view: View) {
        if (!TextUtils.isEmpty(showcase.deeplink)) {
            presenter.communicator?.run { openDeeplink(showcase.deeplink) }
        } else if (!TextUtils.isEmpty(showcase.url)) {
            presenter.communicator?.showError(showcase.url)
        }
        // Runs on every click, even when both the deeplink and the url are empty.
        presenter.communicator?.hideLoader()
    }
}
