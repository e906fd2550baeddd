/*
 * Forwards a gradient banner's button action to the payment status fragment's view model.
 */
package dine.paymentstatus.callbacks

import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.data.action.ActionItemData

class GradientBannerActionListener(val fragment: DinePaymentStatusFragment) : ZDineGradientBannerView.Interaction {
    override fun onButtonClick(action: ActionItemData?, data: ZDineGradientBannerData?) {
          // A null action is passed on unchanged, and the whole call is skipped while the fragment
          // has no view model.
          fragment.viewModel?.showActionItem(action)
    }
}
