/*
 * Drives the event cart flow end to end under Robolectric. A signed-in user and a stored location
 * are set first. A deep link then goes through the router to the gold web page, a payment action
 * URL is handed to that page's web view client, and the activity this starts is the cart. Each
 * test serves canned JSON through ServedApi, polls until the expected visible texts or requests
 * appear, and then checks the bill rows, the purchase request's query, or the screen started once
 * the payment page returns. Every activity built is recorded so close can destroy them in reverse
 * order, and close also clears the shared location.
 */
package com.application.zomato.red

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.payments.webview.PaymentWebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * The gold page's event link opens the event's cart with its served bill; paying opens the payment page, and a paid
 * payment page the purchase's landing page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class GoldEventCartTest {

    /**
     * A getter, so every read returns the application of the Robolectric environment that is
     * current at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers of every activity built by start, in start order; close walks them backwards so
     * a screen is destroyed before the one that opened it.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Each test assigns this before openEventCart, because waitForTexts and proceedToPay poll
     * through it and close reads it unconditionally.
     */
    private lateinit var api: ServedApi

    @After
    fun close() {
        // runCatching keeps one failing teardown step from stopping the remaining screens or
        // hiding the test's own result.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // Clears the location held by ZomatoLocationManager through reflection, because
        // openEventCart stores one with address id 11 that would otherwise carry into the next
        // test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Flattens a view tree depth first, each parent before its children; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps shown text views whose colour has a non-zero alpha byte, the top 8 bits reached by
     * shifting right 24, so fully transparent labels are not counted: 0x00FFFFFF shifts to 0 and
     * is dropped, while 0xFF000000 shifts to 255 and is kept.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView).filter { it is TextView && it.isShown && (it as TextView).currentTextColor ushr 24 != 0 }.map { (it as TextView).text.toString() }

    /**
     * takeIf yields null until every wanted string is among the shown texts; if waitFor fails, the
     * error is rethrown as an AssertionError listing what is on screen at that moment, with the
     * original failure as its cause.
     */
    private fun waitForTexts(activity: Activity, vararg wanted: String) =
        runCatching { api.waitFor { texts(activity).takeIf { it.containsAll(wanted.toList()) } } }
            .getOrElse { throw AssertionError("shown: ${texts(activity)}", it) }

    /**
     * Builds whatever activity an intent names through its component class name, so intents
     * captured from shadows can be run as real screens; the intent must carry an explicit
     * component, or !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().get()

    /**
     * Returns the cart screen after signing in uid 7, storing address id 11, following the gold
     * link through the router and the gold page, and firing the payment action URL.
     */
    private fun openEventCart(): Activity {
        // commit writes synchronously, so the user is stored before any screen reads it.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val router = start(Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://redwebview?url=https://gold.foodapp.example/tarn/jazz-nights").putExtra("isSourceInApp", true))
        // Robolectric records started activities without launching them, so the router's next
        // started intent is built here by start.
        val gold = start(shadowOf(router).nextStartedActivity)
        // Waited for, since the web view need not be in the gold page's tree right after setup.
        val webView = api.waitFor { views(gold.window.decorView).filterIsInstance<WebView>().firstOrNull() }
        // Calling the client directly acts as a link followed inside the page; the query carries
        // event id 8843 and 2 tickets, which reappear in the purchase request and the landing page
        // link.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "https://gold.foodapp.example/tarn/jazz-nights?action=show_zevents_payment&event_id=8843&ticket_quantity=2")
        return start(shadowOf(gold).nextStartedActivity)
    }

    @Test
    fun theEventLinkOpensTheCartWithItsBillRowsAndTotal() {
        // Only the cart answer is served; the checked texts are the CART fixture's itemName and
        // displayCost values, whose costs add up as 1180 + 59 = 1239.
        api = ServedApi(mapOf(CART))
        val cart = openEventCart()
        waitForTexts(cart, "Select a payment method", "2 x Jazz Nights pass", "Rs 1,180", "Convenience fee", "Rs 59", "Total", "Rs 1,239")
    }

    /** The first clickable view at or above the text a finger touches. */
    private fun tap(activity: Activity, text: String) =
        generateSequence(views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.isClickable && it.isEnabled }.performClick()

    /** Taps "Proceed to pay" and waits for the payment page it opens. */
    private fun proceedToPay(cart: Activity): ShadowActivity.IntentForResult {
        // Waits for the button first, because tap throws from first() when no matching shown text
        // exists.
        waitForTexts(cart, "Proceed to pay")
        tap(cart, "Proceed to pay")
        // Each poll drains the cart's started-for-result intents, which are consumed as they are
        // read; firstOrNull returns null until one targets the payment page.
        return api.waitFor {
            generateSequence { shadowOf(cart).nextStartedActivityForResult }.firstOrNull { it.intent.component!!.className == PaymentWebviewActivity::class.java.name }
        }
    }

    @Test
    fun proceedToPaySendsThePurchaseAndOpensThePaymentPage() {
        api = ServedApi(mapOf(CART, PURCHASE))
        val cart = openEventCart()
        val payment = proceedToPay(cart)
        // The cart must start the payment page with exactly this request code.
        assertEquals(910, payment.requestCode)
        // Matched by path prefix and then checked for query parts: quantity 2 from the link,
        // amount 1239.0 from total_cost, and upi from the preferred payment method in CART.
        val purchase = api.requests.first { it.startsWith("/v2/zevents/purchase") }
        assertTrue(purchase, listOf("ticket_quantity=2", "amount=1239.0", "payment_method_type=upi").all { purchase.contains(it) })
    }

    @Test
    fun aPaidPaymentPageOpensThePurchasesLandingPage() {
        api = ServedApi(mapOf(CART, PURCHASE))
        val cart = openEventCart()
        val payment = proceedToPay(cart)
        // Hands the payment page's result back to the cart with result code 999 and no data; the
        // cart is then expected to start the PURCHASE landing_page link and finish itself.
        shadowOf(cart).receiveResult(payment.intent, 999, null)
        assertEquals("zomato://gold/tickets?event_id=8843", shadowOf(cart).nextStartedActivity?.dataString)
        assertTrue(cart.isFinishing)
    }

    private companion object {
        /**
         * Each answer is keyed by a path fragment of the request it serves; the three bill rows
         * are what the first test reads on screen.
         */
        val CART = "zevents/calculate_cart" to """{"response":{"heading":"Jazz Nights","total_cost":1239.0,
            "bills":[{"itemName":"2 x Jazz Nights pass","displayCost":"Rs 1,180","cost":1180.0,"type":"item"},
            {"itemName":"Convenience fee","displayCost":"Rs 59","cost":59.0,"type":"fee"},
            {"itemName":"Total","displayCost":"Rs 1,239","cost":1239.0,"type":"total_cost"}],
            "user":{"id":7,"name":"Asha","email":"asha@example.com"},
            "payment_methods_details":{"user_preferred_payment":{"payment_method_type":"upi","payment_method_id":3,
            "display_text":"Asha's UPI","status":1,
            "default_payment_object":{"upi_option":{"upi_id":3,"display_name":"Asha's UPI","status":1}}}}}}"""
        /**
         * A pending purchase with a landing page link plus checkout and response URLs for the
         * payment page.
         */
        val PURCHASE = "zevents/purchase" to """{"response":{"status":"pending","track_id":"T1",
            "landing_page":"zomato://gold/tickets?event_id=8843","checkout_url":"https://pay.foodapp.example/checkout","response_url":"https://pay.foodapp.example/done"}}"""
    }
}
