/*
 * Runs the view model's cart load on the IO dispatcher by passing withContext a
 * LorneVioV2CartViewModelImplLoadCartClosure1x1 block built from this closure.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LorneVioV2CartViewModelImplLoadCartClosure(val viewModel: LorneVioV2CartViewModelImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LorneVioV2CartViewModelImplLoadCartClosure1x1(this))
    }
}
