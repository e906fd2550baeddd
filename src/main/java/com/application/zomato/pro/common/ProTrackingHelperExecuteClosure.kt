/*
 * Wraps a plain no-argument block as a suspend function of CoroutineScope; the scope is ignored.
 */
package com.application.zomato.pro.common

import kotlinx.coroutines.CoroutineScope

class ProTrackingHelperExecuteClosure(private val block: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
