package com.library.zomato.ordering.orderForSomeOne.viewmodel

import ordering.contacts.viewmodel.ObriRaViewModel

/**
 * Deferred callback that tells the view model to proceed (fetch the contacts again) when it runs.
 */
class ObriRaViewModelImplSpecialInlinedApplyLambda1x1(private val viewModel: ObriRaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.proceed()
    }
}
