/*
 * A callback that posts the page's user details, or null when no page data is loaded, through
 * bookingRepository.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure5(
    private val viewModel: DineSuborderCartViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.bookingRepository.postValue(viewModel.pageData?.userDetails)
    }
}
