/*
 * Callback that reads the holder's viewModel on each call and invokes its onDestroyView.
 */
package com.application.zomato.ralrerio.cartPage.domain

class RalreRioCartViewModelImplSpecialInlinedApplyLambda4x1(
    private val holder: CartViewModelHolder
) : () -> Unit {

    override fun invoke() {
        holder.viewModel.onDestroyView()
    }
}
