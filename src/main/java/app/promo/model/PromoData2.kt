/*
 * Describes one promo code with its amount bounds, selection flag and optional payment and voucher
 * links.
 */
package app.promo.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Open so PromoVoucherData can extend it; the amount bounds default to 0 yet still accept null.
 */
open class PromoData2(
        val promoCode: String,
        val minAmount: Int? = 0,
        val maxAmount: Int? = 0,
        val isSelected: Boolean = false,
        var paymentInstrument: PaymentInstrument? = null,
        var postbackParams: String? = null,
        var paymentMethodId: String? = null,
        var voucher: Voucher? = null
)
