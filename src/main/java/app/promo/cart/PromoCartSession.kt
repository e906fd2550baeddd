/*
 * Holds promo checkout state in mutable fields, shared through a lazily created companion
 * instance; @JvmField lets Java code read and write the fields directly.
 */
package app.promo.cart

import app.payments.kit.PaymentKitClient
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.newpromos.repo.model.PromoCartOrderRequestModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class PromoCartSession {
    @JvmField
    var paymentInstrument: PaymentInstrument? = null
    @JvmField
    var promoRequest: PromoCartOrderRequestModel? = null
    @JvmField
    var paymentsData: PaymentsData? = null
    @JvmField
    var orderId: String? = null
    @JvmField
    var paymentAccount: PaymentKitClient? = null
    @JvmField
    var selectedPromoCode: String? = null

    companion object {
        /**
         * The first read creates the instance; later reads return that same object.
         */
        var instance: PromoCartSession? = null
            get() {
                if (field == null) {
                    field = PromoCartSession()
                }
                return field
            }
            /**
             * Only the companion can replace the instance, so the fields keep their values until a
             * caller overwrites them.
             */
            private set
    }
}
