/*
 * Posts the processing text to the view model, falling back to an empty string when page data or
 * payment SDK data is missing, then resets the payment helper.
 */
package com.library.zomato.ordering.dine.suborderCart.domain


class DineSuborderCartViewModelImplSpecialInlinedAlsoLambda3x1(
    private val qCartUi: DineSuborderCartViewModelImpl.PaymentSdkCallback,
) : () -> Unit {

    override fun invoke() {
        qCartUi.viewModel.processingTextLiveData.postValue(
            qCartUi.viewModel.pageData?.paymentSdkData?.processingPaymentText ?: ""
        )
        qCartUi.viewModel.paymentHelper.resetPayment()
    }
}
