package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.concurrent.CoroutineUtils
import f.j.b.f.h.a.um
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Reports an uncaught failure of the login step back through the helper's scope
class OauthBaseLoginHelperImplOauthLoginStepInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    val helper: OauthBaseLoginHelperImpl,
    val action: LoginAction
): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Runs the report in a new coroutine on the helper's scope; if the helper has no scope, the
     * failure is dropped without reporting.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        CoroutineUtils.launch(
            helper.getCoroutineScope() ?: return
        ) {
            // A throwable with no message falls back to the helper's generic error text.
            val s: String = exception.message ?: helper.genericErrorMessage
            um.K2(helper, action, s)
        }
    }
}
