package app.menucart.provider

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.model.Voucher

/**
 * Mutable voucher state that the cart reads back through the provider interface; fields are public
 * to Java through JvmField.
 */
class VoucherDataProvider : CartDataProvider.CartVoucherDataProvider {

    @JvmField
    var voucher: Voucher? = null

    @JvmField
    var voucherCode: String = ""

    @JvmField
    var promoCancelled: Boolean = false

    @JvmField
    var enteredPromoCodeId: Int = 0

    @JvmField
    var promoCodeEntered: String = ""

    @JvmField
    var promoTyped: Boolean = false

    /**
     * Fields are written straight from outside, so every getter reflects the latest assignment.
     */
    override fun isPromoCancelled(): Boolean = this.promoCancelled

    override fun getVoucherCode(): String = voucherCode

    override fun getVoucher(): Voucher? = voucher

    override fun isPromoTyped(): Boolean = promoTyped

    override fun getPromoCodeEntered(): String = promoCodeEntered

    override fun setPromoCancelled(promoCancelled: Boolean) {
        this.promoCancelled = promoCancelled
    }

    override fun getEnteredPromoCodeID(): Int = enteredPromoCodeId

    /**
     * A promo counts as applied only when voucherCode is non-empty; the voucher object and
     * promoCodeEntered play no part in this check.
     */
    override fun isPromoApplied(): Boolean = voucherCode.isNotEmpty()

}
