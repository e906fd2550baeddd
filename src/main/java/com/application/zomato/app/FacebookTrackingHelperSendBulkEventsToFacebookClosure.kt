/*
 * Sends a batch of analytics events to the Facebook logger through PurchaseEventLogger, written as
 * a suspend block on a CoroutineScope so that a coroutine builder can run it.
 */
package com.application.zomato.app

import app.analytics5.ZAnalyticEvent
import app.bridge.PurchaseEventLogger
import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineScope

class FacebookTrackingHelperSendBulkEventsToFacebookClosure(
    val zAnalyticEvents: List<ZAnalyticEvent>,
    val appEventsLogger: AppEventsLogger
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        zAnalyticEvents.forEach { zAnalyticEvent ->
            try {
                PurchaseEventLogger.logPurchaseEvent(appEventsLogger, zAnalyticEvent)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
    }
}
