/*
 * Posts the cart's processing-payment text, or empty text when the cart or SDK data is absent,
 * then has the payment helper retry making the order.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

class DineCheckoutCartViewModelImplSpecialInlinedAlsoLambda1x1(val callback: DineCheckoutCartViewModelImpl.PaymentCallback) : () -> Unit {
    override fun invoke() {
        val processingText = callback.viewModel.cartPageData?.paymentSdkData?.processingPaymentText ?: ""
        callback.viewModel.processingTextLiveData.postValue(processingText)
        callback.viewModel.paymentHelper.retryMakeOrder()
    }
}
