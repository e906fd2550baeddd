package com.library.zomato.ordering.crystal.tips

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Re-fetches the cart on a background dispatcher and applies the response when present.
class TipsCartVMImplRefreshCartCallClosure2(val impl: TipsCartVMImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val result = impl.fetcher.fetchCart(impl.analyticsParams)
            // A missing cart response is skipped silently, so a failed refresh keeps the previous
            // cart shown.
            result.tipsCartResponse?.let { impl.handleResult(it) }
        }
    }
}
