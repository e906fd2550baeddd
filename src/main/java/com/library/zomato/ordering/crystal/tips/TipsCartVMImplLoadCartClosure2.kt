package com.library.zomato.ordering.crystal.tips

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Fetches the cart on a background dispatcher and applies the response when present.
class TipsCartVMImplLoadCartClosure2(val impl: TipsCartVMImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch and handleResult both run on this dispatcher, not the caller's.
        withContext(Dispatchers.IO) {
            val result = impl.fetcher.fetchCart(impl.analyticsParams)
            // When the response holds no cart, nothing is applied and the current state stays
            // unchanged.
            result.tipsCartResponse?.let { impl.handleResult(it) }
        }
    }
}
