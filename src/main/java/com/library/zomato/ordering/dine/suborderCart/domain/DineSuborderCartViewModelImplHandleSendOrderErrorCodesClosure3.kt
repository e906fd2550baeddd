/*
 * A callback that posts null to both the error dialog and the unavailable-items live data, so it
 * may run off the main thread.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure3(
    private val viewModel: DineSuborderCartViewModelImpl
): () -> Unit{

    override fun invoke() {
        viewModel.errorDialogLiveData.postValue(null)
        viewModel.unavailableItemsLiveData.postValue(null)
    }
}
