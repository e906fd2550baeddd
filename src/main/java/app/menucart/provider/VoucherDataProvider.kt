package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.model.Voucher

/**
 * Mutable voucher state that the cart reads back through the provider interface; fields are public
 * to Java through JvmField.
 */
class VoucherDataProvider : CartDataProvider.CartVoucherDataProvider {

    override var voucher: Voucher? = null

    override var voucherCode: String = ""

    @JvmField
    var promoCancelled: Boolean = false

    @JvmField
    var enteredPromoCodeId: Int = 0

    override var promoCodeEntered: String = ""

    @JvmField
    var promoTyped: Boolean = false

    /**
     * Fields are written straight from outside, so every getter reflects the latest assignment.
     */
    override val isPromoCancelled: Boolean get() = this.promoCancelled

    override val isPromoTyped: Boolean get() = promoTyped

    override fun setPromoCancelled(promoCancelled: Boolean) {
        this.promoCancelled = promoCancelled
    }

    override val enteredPromoCodeID: Int? get() = enteredPromoCodeId

    /**
     * A promo counts as applied only when voucherCode is non-empty; the voucher object and
     * promoCodeEntered play no part in this check.
     */
    override val isPromoApplied: Boolean get() = voucherCode.isNotEmpty()

}
