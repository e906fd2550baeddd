/*
 * Handles the first callback passed to the order cancel dialog. It asks the cart repository to
 * place the order at the PAYMENT_ELIGIBILITY stage, then logs a completion event built from the
 * repository's current cart values. Nothing happens if the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import app.cart.tracking.ActionCallback
import app.location.AnalyticsTracker
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CancelViewConfirmLambda(
    val cartFragment: CartFragment,
    val dialogData: CancelDialogData,
    val source: String,
    val cancelTapTrackHelper: ActionCallback?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(cartFragment) {
            cartViewModel?.apply {
                // The order call runs before the tracking call, so the event reads the repository
                // after makeOrder has been called.
                cartRepo.makeOrder(orderStates = OrderStates.PAYMENT_ELIGIBILITY)
                // The voucher code comes from the applied voucher object when there is one;
                // otherwise the provider's voucherCode goes through um.I2. The resId, grand total
                // and gold flag are sent as strings.
                AnalyticsTracker.trackEvent(
                    "CartConfirmationViewCompleted",
                    cartRepo.resId.toString(),
                    cartRepo.getGrandTotal().toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.cartVoucherDataProvider.voucher?.voucherCode ?: um.I2(cartRepo.cartVoucherDataProvider.voucherCode),
                    cartRepo.serviceType,
                    cartRepo.isGoldApplied.toString(),
                    source
                )
            }
        }
    }
}
