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

    /** The code that the last calculated cart applied: the voucher code that the cart sends. */
    var appliedCode: String
        get() = voucherCode
        set(value) {
            voucherCode = value
        }

    /** The code the user entered on the promo page. */
    val enteredCode: String get() = promoCodeEntered

    /** The applied voucher, for promo tracking, and its title as its value. */
    val voucherInfo: Voucher? get() = voucher
    val voucherValue: String? get() = voucher?.title

    /** Set when the user removes the applied promo: the next calculation reports [removedVoucherCode] once. */
    @JvmField
    var shouldSendRemovedVoucher: Boolean = false

    @JvmField
    var removedVoucherCode: String? = null

    /**
     * A promo counts as applied only when voucherCode is non-empty; the voucher object and
     * promoCodeEntered play no part in this check.
     */
    override val isPromoApplied: Boolean get() = voucherCode.isNotEmpty()

}
