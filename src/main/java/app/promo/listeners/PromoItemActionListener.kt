/*
 * Handles taps from promo cards on the offer details screen. Apply copies the promo's voucher code
 * to the clipboard along with a copy-confirmation string, and view-more does nothing.
 */
package app.promo.listeners

import app.common.ActivityUtils
import app.promo.ui.item.PromoItemView.PromoItemListener
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoOfferDetailsFragment
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData

class PromoItemActionListener(val fragment: FawPromoOfferDetailsFragment) : PromoItemListener {
    override fun onViewMoreClicked(promoData: FwPromoData?) {
        //do nothing
    }

    override fun onApplyClicked(promoData: FwPromoData?) {
        ActivityUtils.copyToClipboard(fragment.getActivity(), promoData?.voucherCode, ResourceHelper.getString2(R.string.payment_toast_copy_promocode))
    }
}
