package com.library.zomato.ordering.orderscheduling.viewmodel

import kotlin.jvm.internal.Lambda
import ordering.scheduling.viewmodel.SchedulingSelectorViewModelImpl.ResourceObserver

/**
 * When invoked, this raises the view model's loading flag, which makes the sheet ask for the timings again.
 */
class OrderSchedulingSelectorViewModelImplSpecialInlinedApplyLambda1x1(val observer: ResourceObserver) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        observer.viewModel.getLoadingLiveData().value = true
    }
}
