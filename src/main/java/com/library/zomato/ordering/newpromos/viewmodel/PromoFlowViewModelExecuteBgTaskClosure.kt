/*
 * Adapts a suspend block to a scope-taking suspend function; invoke ignores the scope.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import kotlinx.coroutines.CoroutineScope

class PromoFlowViewModelExecuteBgTaskClosure(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
