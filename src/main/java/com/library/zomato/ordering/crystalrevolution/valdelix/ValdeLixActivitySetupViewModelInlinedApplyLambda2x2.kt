/*
 * Callback that forwards a back press to the failure observer's activity view model; it does
 * nothing if the view model is null.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import app.valdelix.ui.PaymentFailureObserver

internal class ValdeLixActivitySetupViewModelInlinedApplyLambda2x2(private val observer: PaymentFailureObserver<*>) : () -> Unit {
    override fun invoke() {
        observer.activity.viewModel?.onBackPressed()
    }
}
