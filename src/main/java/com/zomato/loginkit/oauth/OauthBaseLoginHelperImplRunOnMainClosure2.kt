/*
 * Adapts a plain callback into a suspend function of a coroutine scope, ignoring the scope.
 */
package com.zomato.loginkit.oauth

import kotlinx.coroutines.CoroutineScope

class OauthBaseLoginHelperImplRunOnMainClosure2(
    val lambda: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lambda()
    }
}
