package com.library.zomato.ordering.orderscheduling.viewmodel

import kotlin.jvm.internal.Lambda
import ordering.scheduling.viewmodel.ResourceObserver

/**
 * When invoked, this marks availabilityResultZero on the observer's view model as true.
 */
class OrderSchedulingSelectorViewModelImplSpecialInlinedApplyLambda1x1(val observer: ResourceObserver) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        observer.viewModel.availabilityResultZero.value = true
    }
}
