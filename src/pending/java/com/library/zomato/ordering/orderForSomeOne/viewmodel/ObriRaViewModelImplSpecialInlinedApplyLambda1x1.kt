package com.library.zomato.ordering.orderForSomeOne.viewmodel

import ordering.contacts.viewmodel.ObriRaViewModel

/**
 * Deferred callback that tells the contact-list observer's view model to proceed when it runs.
 */
class ObriRaViewModelImplSpecialInlinedApplyLambda1x1(private val observer: ObriRaViewModel.ContactListObserver) : () -> Unit {
    override fun invoke() {
        observer.viewModel.proceed()
    }
}
