/*
 * Turns an uncaught coroutine failure into an onActionFail call for the one LoginAction it holds,
 * and makes that call from a new coroutine on the helper's scope.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// Reports an uncaught failure of the login step back through the helper's scope
class OauthBaseLoginHelperImplOauthLoginStepInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    val helper: OauthBaseLoginHelperImpl<*>,
    val action: LoginAction
): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * If the helper's scope is null, nothing is reported.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        (helper.coroutineScope ?: return).launch {
            // A null exception message falls back to the helper's generic error text.
            val s: String = exception.message ?: helper.genericErrorMessage
            helper.onActionFail(action, s, s)
        }
    }
}
