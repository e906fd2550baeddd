package com.library.zomato.ordering.instructions.viewmodel

import app.instructions.ui.InstructionFetchObserver
import kotlin.jvm.internal.Lambda

// Refetches the delivery instructions with the view model's current parameters
class InstructionVMImplSpecialInlinedApplyLambda1x1(
    val observer: InstructionFetchObserver<*>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Reads the view model's parameters at call time, so a refetch triggered later uses whatever
     * tab and address ids are current then, not those at construction.
     */
    override fun invoke() {
        // onConfirm fetches the instructions again with the view model's ids.
        observer.viewModel.onConfirm()
    }
}
