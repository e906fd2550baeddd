/*
 * Turns a ZAnalyticEvent into a Facebook app event. Up to five known keys are copied from
 * eventData into a Bundle. The event name then chooses between a value-tagged logEvent, for
 * content views and add-to-cart, and logPurchase for everything else. crashHandler sends uncaught
 * coroutine exceptions to the crash logger.
 */
package app.bridge

import android.os.Bundle
import app.analytics5.ZAnalyticEvent
import com.facebook.appevents.AppEventsLogger
import com.zomato.commons.logging.ZCrashLogger
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.CoroutineExceptionHandler

object PurchaseEventLogger {

    val crashHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        ZCrashLogger.logException(exception)
    }

    fun logPurchaseEvent(appEventsLogger: AppEventsLogger, event: ZAnalyticEvent) {
        val params = Bundle()
        // Keys absent from eventData are left out of the Bundle. A key that is present with a null
        // value is stored as a null string.
        if (event.eventData.containsKey("fb_content_name")) params.putString("fb_content_name", event.eventData["fb_content_name"] as String?)
        if (event.eventData.containsKey("fb_currency")) params.putString("fb_currency", event.eventData["fb_currency"] as String?)
        if (event.eventData.containsKey("fb_content_type")) params.putString("fb_content_type", event.eventData["fb_content_type"] as String?)
        if (event.eventData.containsKey("fb_content")) params.putString("fb_content", event.eventData["fb_content"] as String?)
        // fb_content_id goes through toString, so a numeric id is accepted. The other four values
        // must already be String or null.
        if (event.eventData.containsKey("fb_content_id")) params.putString("fb_content_id",
            event.eventData["fb_content_id"].toString()
        )
        when (event.eventName) {
            "fb_mobile_content_view" -> {
                // unit_cost must hold a Double here, because the cast has no fallback. The same
                // holds for add-to-cart below.
                val cost = event.eventData["unit_cost"] as Double
                appEventsLogger.logEvent(event.eventName, cost, params)
            }
            "fb_mobile_add_to_cart" -> {
                val cost = event.eventData["unit_cost"] as Double
                appEventsLogger.logEvent(event.eventName, cost, params)
            }

            else -> {
                // Any other name is logged as a purchase of grand_total, which is a BigDecimal or
                // null, in fb_currency. If fb_currency is missing or empty, nothing is logged at
                // all.
                val cost = event.eventData["grand_total"] as BigDecimal?
                val currency: String?
                currency = event.eventData["fb_currency"] as String?
                if (currency != null && !currency.isEmpty()) {
                    val currencyObj = Currency.getInstance(currency)
                    appEventsLogger.logPurchase(cost, currencyObj, params)
                }
            }
        }

    }

}
