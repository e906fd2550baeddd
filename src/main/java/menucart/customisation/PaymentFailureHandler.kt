/*
 * When payment fails, gathers details from the cart, payment and voucher providers into
 * cancel-dialog data. It stores this data, a source and a cancellation-tracking callback in the
 * shared CartState. Only after that does it emit a dialog event on the view model and report that
 * the dialog was shown.
 */
package menucart.customisation

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.lib.data.text.TextData
import app.cart.Listener
import app.cart.CartState
import app.analytics5.ConsumableEvent
import app.cart.tracking.ActionCallback
import app.utils.ResourceHelper
import f.j.b.f.h.a.um

class PaymentFailureHandler(
    val model: CartFragmentViewModel,
    val wrapper: PaymentsDataWrapper
) : Listener {
    override fun onComplete() {
        val pendingPayment = model.cartRepo.cartDataLiveData.value
        val cartState = CartState
        // If the confirmation header has no title text, a string resource is used instead.
        val title = wrapper.confirmationView?.header?.titleData?.text
            ?: ResourceHelper.getString(R.string.pay_later_header_text)
        val importantStripText = pendingPayment?.address
        val appliedGCName = model.cartRepo.paymentDataProvider.paymentInstrument?.displayText
        // The payment instrument object itself is passed as paymentMethodModel.
        val giftCardImageUrl = model.cartRepo.paymentDataProvider.paymentInstrument
        val promoData = PromoCodeData()
        promoData.title = TextData(model.cartRepo.cartVoucherDataProvider?.voucher?.title)
        promoData.subtitle = TextData(model.cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
        promoData.code = um.I2(model.cartRepo.cartVoucherDataProvider.voucherCode)
        // The state comes from the first offer item with a non-null state. If there is none, the
        // state is null.
        promoData.state = model.cartRepo.cartResult.value?.data?.offerData?.items?.firstOrNull {
            it?.state != null
        }?.state
        val isGold = model.cartRepo.isGoldApplied
        val cancelDialogGoldText = model.cartRepo.cartDataLiveData.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text

        // The dialog data goes into the shared CartState rather than into the event, so readers
        // must run after this assignment.
        CartState.cancelDialogData = CancelDialogData(
            10,
            title,
            importantStripText,
            paymentMethodModel = giftCardImageUrl,
            paymentMethodName = appliedGCName,
            promoCode = promoData,
            source = "showpromo",
            isGoldApplied = isGold,
            goldBrandingText = cancelDialogGoldText
        )
        CartState.source = "payment_failure"

        // When invoked, the callback tracks the cancellation for this model with the source
        // payment_failure.
        CartState.cartSnapshot = object : ActionCallback {
            override fun onAction() {
                CartFragmentViewModel.trackConfirmationCancelled(model, "payment_failure")
            }
        }

        // This is emitted after every CartState field is set, so observers see filled data. The
        // event wraps the CartState object.
        model.cancelDialogLiveData.value = ConsumableEvent(cartState)
        model.onCancelDialogShown("payment_failure")
    }
}
