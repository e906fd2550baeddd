/*
 * Callback that calls the view model's onDestroyView whenever it is invoked.
 */
package com.application.zomato.ralrerio.cartPage.domain

class RalreRioCartViewModelImplDoOnErrorClosure(private val viewModel: RalreRioCartViewModelImpl) : () -> Unit {

    override fun invoke() {
        viewModel.onDestroyView()
    }
}
