/*
 * Single-event form of the bulk sender: it logs one analytics event through PurchaseEventLogger as
 * a suspend block on a CoroutineScope.
 */
package com.application.zomato.app

import app.analytics5.ZAnalyticEvent
import app.bridge.PurchaseEventLogger
import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineScope

class FacebookTrackingHelperSendEventToFacebookClosure(
    val appEventsLogger: AppEventsLogger,
    val zAnalyticEvent: ZAnalyticEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            PurchaseEventLogger.logPurchaseEvent(appEventsLogger, zAnalyticEvent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }
}
