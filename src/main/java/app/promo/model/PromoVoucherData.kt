/*
 * Adds view state to a voucher-backed promo.
 */
package app.promo.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/**
 * Passes the voucher by name, so the payment fields keep their null defaults; isSelected has no
 * default here.
 */
class PromoVoucherData(
        promoCode: String,
        minAmount: Int? = 0,
        maxAmount: Int? = 0,
        isSelected: Boolean,
        voucher: Voucher? = null
) : PromoData2(promoCode, minAmount, maxAmount, isSelected, voucher = voucher) {
    var viewHolderData: PromoVHData? = null
    var couponText: String? = null
}
