/*
 * Handles a typed promo code: with an auto-select payment handler it first fetches payment info
 * and then routes the code to payment selection, submits it, or shows the server message;
 * otherwise it submits directly.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl
import app.promo.model.PromoVoucherData
import kotlinx.coroutines.launch

class PromoFlowViewModelOnPromoCodeEnteredClosure(
    val viewModel: PromoFlowViewModel,
    val enteredPromoCode: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        val paymentHandler = viewModel.paymentHandler
        if (paymentHandler != null && paymentHandler.isAutoSelectEnabled()) {
            viewModel.showLoading(true, true)
            // The request runs in a new coroutine on the view model's scope, so invoke returns
            // before the response arrives.
            viewModel.viewModelScope.launch(viewModel.launchContext) {
                val response = (viewModel.promoRepo as PromoServiceRepoImpl).fetchPromoPaymentInfo(enteredPromoCode)
                viewModel.showLoading(true, false)

                // Payment SDK data present: hand the promo over to payment selection instead of applying it
                response?.paymentInfo?.paymentSdkData?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    response.paymentInfo?.shouldStartPaymentSelection?.takeIf {
                        it
                    }?.apply {
                        // The voucher is marked selected and carries the payment SDK data in
                        // couponText.
                        val voucher = PromoVoucherData(enteredPromoCode, isSelected = true)
                            .apply {
                                couponText = it
                            }
                        viewModel.promoVoucherLiveData.postValue(voucher)
                        // Ending the coroutine here skips both submission and the error message.
                        return@launch
                    }

                }

                // Example: status "FAILED" with message "Invalid" posts the error; status
                // "Success", a null status or an empty message submits the code.
                if (response?.message.isNullOrEmpty() ||
                    response?.status == null ||
                    response.status?.equals("success", true) == true) {
                    viewModel.submitPromoCode(code = enteredPromoCode, isCustomPromoCode = true)
                }else {
                    viewModel.errorMessageLiveData.postValue(response.message)
                }
            }
        }
        else {
            viewModel.submitPromoCode(code = enteredPromoCode, isCustomPromoCode = true)
        }
    }
}
