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
    /**
     * Builds the cancel dialog state, then publishes it; the dialog data and pending message have
     * to be set before the LiveData fires, since observers read CartState.
     */
    override fun onComplete() {
        val pendingPayment = model.cartRepo.fetcher.value
        val cartState = CartState
        val title = wrapper.confirmationView?.header?.titleData?.text
            ?: ResourceHelper.getString(R.string.pay_later_header_text)
        val importantStripText = pendingPayment?.address
        val appliedGCName = model.cartRepo.paymentDataProvider.selectedInstrument?.displayText
        val giftCardImageUrl = model.cartRepo.paymentDataProvider.selectedInstrument
        val promoData = PromoCodeData()
        promoData.title = TextData(model.cartRepo.cartVoucherDataProvider?.appliedVoucher?.title)
        promoData.subtitle = TextData(model.cartRepo.cartVoucherDataProvider?.appliedVoucher?.subTitle)
        promoData.code = um.I2(model.cartRepo.cartVoucherDataProvider.voucherCode)
        // Takes the state of the first offer item whose state is set, or null if there is none.
        promoData.state = model.cartRepo.calculateCartData?.value?.data?.offerData?.items?.firstOrNull {
            it?.state != null
        }?.state
        val isGold = model.cartRepo.isGoldApplied()
        val cancelDialogGoldText = model.cartRepo.fetcher.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text

        CartState.cancelDialogData = CancelDialogData(
            10,
            title,
            importantStripText,
            notServiceableTitle = giftCardImageUrl,
            giftCardText = appliedGCName,
            buttonTitle = promoData,
            buttonIcon = "showpromo",
            isGoldMember = isGold,
            goldCancelDialogGoldText = cancelDialogGoldText
        )
        // This key must match the one given to the action callback and the tracking call below.
        CartState.pendingMessage = "payment_failure"

        CartState.cartSnapshot = object : ActionCallback {
            override fun onAction() {
                CartFragmentViewModel.handleCancelDialogAction(model, "payment_failure")
            }
        }

        // Wrapping the state in a ConsumableEvent lets the dialog be shown once per failure and
        // not again when observers reattach.
        model.cancelDialogLiveData.value = ConsumableEvent(cartState)
        model.trackConfirmationCancelled("payment_failure")
    }
}
