/*
 * Forwards the banner button's click action to the view model's actions, and does nothing when the
 * data, the button data or the action is missing.
 */
package app.plan.viewmodel

import android.view.View

class GoldBannerButtonClickListener(val viewModel: GoldBannerViewModel): View.OnClickListener {

    override fun onClick(v: View) {
        viewModel.data?.buttonData?.let {
            it.clickAction?.let {
                viewModel.actions?.onButtonClick(it)
            }
        }
    }
}
