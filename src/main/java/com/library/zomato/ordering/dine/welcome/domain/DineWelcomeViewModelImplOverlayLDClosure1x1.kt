/*
 * A no-argument callback that, on each invoke, has the listener's view model repository fetch page
 * data again.
 */
package com.library.zomato.ordering.dine.welcome.domain

import dine.welcome.viewmodel.OverlayRetryListener

class DineWelcomeViewModelImplOverlayLDClosure1x1(private val listener: OverlayRetryListener) : () -> Unit {
    override fun invoke() {
        listener.viewModel.repository.fetchPageData()
    }
}
