/*
 * Callback that asks the failure observer's activity view model to finish the screen; it does
 * nothing if the view model is null.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import app.valdelix.ui.PaymentFailureObserver

internal class ValdeLixActivitySetupViewModelInlinedApplyLambda2x1(private val observer: PaymentFailureObserver<*>) : () -> Unit {
    override fun invoke() {
        observer.activity.viewModel?.finishScreen()
    }
}
