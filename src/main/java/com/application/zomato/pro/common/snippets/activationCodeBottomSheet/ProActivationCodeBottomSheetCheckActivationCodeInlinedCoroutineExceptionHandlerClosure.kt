/*
 * Logs any uncaught coroutine exception, then shows the sheet's default payment error text on the
 * main thread.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProActivationCodeBottomSheetCheckActivationCodeInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    private val bottomSheet: ProActivationCodeBottomSheet
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // This launches on the sheet's own scope, so once onDestroyView has cancelled that scope,
        // no message is shown.
        bottomSheet.launch(Dispatchers.Main) {
            bottomSheet.showMessage(null)
        }
    }
}
