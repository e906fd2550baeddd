/*
 * Fills analytics events with cart, purchase, date and device parameters, then sends them through
 * SessionManager. trackAddToCart and trackPurchase are the entry points: each runs its helpers
 * inside runCatching and sends the event only if every helper finishes, logging the exception
 * instead when one throws. The helpers only write into the event's eventData map and overwrite any
 * value already held under the same key.
 */
package f.c.a.a.a.analytics

import android.os.Build
import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import com.zomato.commons.logging.ZCrashLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

fun addCartItemParams(event: ZAnalyticEvent, cartItemData: GalvotroCartItemData) {
    event.eventData["af_content"] = cartItemData.cartItem.title?.text
    event.eventData["af_content_id"] = cartItemData.cartItem.ticketId
    event.eventData["af_content_type"] = "Ticket"
    event.eventData["af_price"] = cartItemData.cartItem.price
    // Quantity is fixed at one for each add-to-cart event, and the price is copied from the cart
    // item unchanged.
    event.eventData["af_quantity"] = 1
    event.eventData["af_currency"] =
        cartItemData.cartItem.currencyUnit
}

fun addDayOfWeek(event: ZAnalyticEvent) {
    // Locale.US keeps the day name in English, for example Monday, whatever the device language;
    // the day is taken in the device's default time zone.
    val sdf = SimpleDateFormat("EEEE", Locale.US)
    event.eventData["DayofWeek"] = sdf.format(Date())
}

fun addDeviceModel(event: ZAnalyticEvent) {
    var deviceName = ""
    try {
        // Each part is URL-encoded on its own, so spaces inside a part become plus signs while the
        // joining separators stay plain spaces. If encoding throws, the name keeps its initial
        // value.
        deviceName =
            URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name()) + " " +
                    URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) + " " +
                    URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    event.eventData["DeviceModel"] = deviceName
}

fun addPurchaseParams(event: ZAnalyticEvent, purchaseData: HashMap<String, Any?>) {
    // Keys missing from purchaseData are copied across as null, since a HashMap lookup returns
    // null for an absent key.
    event.eventData["af_content"] = purchaseData["af_content"]
    event.eventData["af_content_id"] = purchaseData["af_content_id"]
    event.eventData["af_content_type"] = purchaseData["af_content_type"]
    event.eventData["af_currency"] = purchaseData["af_currency"]
    event.eventData["af_order_id"] = purchaseData["af_order_id"]
    event.eventData["af_price"] = purchaseData["af_price"]
    event.eventData["af_quantity"] = purchaseData["af_quantity"]
    event.eventData["af_revenue"] = purchaseData["af_revenue"]
    event.eventData["PaymentMode"] = purchaseData["PaymentMode"]
    event.eventData["GalvotroCityID"] = purchaseData["GalvotroCityID"]
    event.eventData["GalvotroCity"] = purchaseData["GalvotroCity"]
}

fun trackAddToCart(
    event: ZAnalyticEvent,
    cartTicketData: GalvotroCartItemData,
    cartActionData: GalvotroCartActionData
) {
    runCatching {
        addCartItemParams(event, cartTicketData)
        event.eventData["GalvotroCityID"] = cartActionData.cityId
        event.eventData["GalvotroCity"] = cartActionData.cityName
        addDayOfWeek(event)
        addDeviceModel(event)
        event
    }.onSuccess {
        // sendEvent runs in onSuccess, after runCatching has returned, so an exception it throws
        // is not logged here but reaches the caller.
        SessionManager.getInstance().sendEvent(it)
    }.onFailure {
        ZCrashLogger.logException(it)
    }
}


fun trackPurchase(event: ZAnalyticEvent, purchaseData: HashMap<String, Any?>) {
    runCatching {
        addDayOfWeek(event)
        addDeviceModel(event)
        addPurchaseParams(event, purchaseData)
        event
    }.onSuccess {
        SessionManager.getInstance().sendEvent(it)
    }.onFailure {
        ZCrashLogger.logException(it)
    }
}
