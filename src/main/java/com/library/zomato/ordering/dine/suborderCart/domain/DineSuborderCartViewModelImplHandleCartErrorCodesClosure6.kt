/*
 * A callback that clears the error dialog state; assigning value requires the main thread.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleCartErrorCodesClosure6(
    private val viewModel: DineSuborderCartViewModelImpl
): () -> Unit {
    override fun invoke() {
        viewModel.errorDialogLiveData.value = null
    }
}
