/*
 * Delayed-click callback that passes the banner deeplink to the view model's actions. A missing
 * item, a null deeplink or an empty deeplink is ignored.
 */
package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

class GoldBannerDeeplinkClickListener(val viewModel: GoldBannerViewModel): DelayedClickListener.ClickCallback {

    override fun onClick(view: View?) {
        viewModel.data?.let {
            it.deeplink?.let {
                it.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // A missing tracking value becomes an empty string, so onDeeplinkClick always
                    // receives a non-null value.
                    val trackingData = viewModel.data?.trackingData ?: ""
                    viewModel.actions?.onDeeplinkClick(it, trackingData)
                }
            }
        }
    }
}
