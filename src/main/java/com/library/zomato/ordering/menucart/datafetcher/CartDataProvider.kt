package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.library.payments.promos.ZVoucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Sources of the user's current cart choices; every provider may be null, so callers must handle
 * an absent section.
 */
interface CartDataProvider {

    val menuCartInitModelProvider: MenuCartInitModel?

    val instructionDataProvider: InstructionDataProvider?

    val cartVoucherDataProvider: CartVoucherDataProvider?

    val paymentDataProvider: PaymentDataProvider?

    val extraUserResDataProvider: ExtraUserResDataProvider?

    val zomatoCreditDataProvider: ZomatoCreditDataProvider?

    val goldDataProvider: GoldDataProvider?

    val offerDataProvider: OfferDataProvider?

    val appContextualDataProvider: AppContextualParamsDataProvider?

    interface AppContextualParamsDataProvider {

        val appContextualParams: String?
    }

    interface OfferDataProvider {
        val offerPopupImpressionList: List<String>?
    }

    interface GoldDataProvider {
        val isGoldApplied: Boolean
    }

    interface InstructionDataProvider {
        val instruction: String?
    }

    /**
     * Promo state flags; isPromoCancelled is the only one writable through this interface, via
     * setPromoCancelled.
     */
    interface CartVoucherDataProvider {
        val isPromoTyped: Boolean
        val isPromoApplied: Boolean
        val isPromoCancelled: Boolean

        fun setPromoCancelled(cancelled: Boolean)

        val voucher: Voucher?

        val promoCodeEntered: String?

        val voucherCode: String?

        val enteredPromoCodeID: Int?
    }

    /**
     * Zomato credit state is split into being allowed, being wanted and having been auto applied;
     * these can differ.
     */
    interface ZomatoCreditDataProvider {

        /**
         * If this is true then it means user can use the Zomato credits, otherwise not.
         *
         * @return true if user can use zomato credits
         */
        fun canUseZomatoCredits(): Boolean

        /**
         * If this is true then it means user wants to use the Zomato credits, otherwise not.
         *
         * @return true if user wants to use zomato credits
         */
        fun shouldUseZomatoCredits(): Boolean

        /**
         * If this is true then it means Zcredits were auto applied
         *
         * @return true if zomato credits were auto applied
         */
        fun autoApplyZCredits(): Boolean
    }

    interface ExtraUserResDataProvider {
        val restaurantID: String?
        val selectedContactId: String?
        val venderAuthkey: String?
        val userName: String?
        val userPhone: String?
        val addressID: String?
        val vendorID: String?
    }

    /**
     * Payment selection state; the instrument can be replaced or cleared with null through
     * setPaymentInstrument.
     */
    interface PaymentDataProvider {
        val selectedPaymentBalance: Double
        val paymentMethodId: String?
        val paymentMethodChangeSource: String?
        val paymentMethodChangeSubSource: String?
        val voucher: ZVoucher?
        val paymentMethodTypeForPromo: String?
        val selectedPaymentDisplayName: String?
        val selectedPaymentType: String?
        val selectedPaymentName: String?
        fun setPaymentInstrument(paymentInstrument: PaymentInstrument?)
        val isFromRetryPayment: Boolean
    }
}
