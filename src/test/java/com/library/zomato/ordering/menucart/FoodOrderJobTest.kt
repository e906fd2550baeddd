package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.application.zomato.app.ZomatoApp
import app.util3.PaymentsSdkState
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import crystal.tracking.CrystalAnalytics
import java.net.URLDecoder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import app.menucart.listeners.OrderCancelDialog
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Food ordering from a restaurant's order link, with the API server's and the payment kit's answers
 * (`payments_server`, this machine) served here on localhost:8080.
 */
@RunWith(RobolectricTestRunner::class)
class FoodOrderJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private var screen: ActivityController<MenuCartActivity>? = null
    private var trackingScreen: ActivityController<CrystalActivityV2>? = null
    /** The other screens a test opens (the link router, the payment screens). */
    private val screens = mutableListOf<ActivityController<*>>()

    // The payment kit's service, which the cart creates on the kit's server (payments_server); put back after each test.
    private val serviceField = PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }
    private var previousService: Any? = null

    @Before
    fun serve() {
        previousService = serviceField.get(null)
        server = LocalApiServer()
    }

    @After
    fun close() {
        // The update helper's play core listener is shared across tests, so an earlier test's
        // registration may be gone when a screen unregisters it.
        runCatching { trackingScreen?.pause()?.stop()?.destroy() }
        runCatching { screen?.pause()?.stop()?.destroy() }
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        CrystalAnalytics.instance = null
        serviceField.set(null, previousService)
        server.stop()
        // the chosen place is no part of the next test's start
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun count(path: String) = server.requests.count { it.substringBefore(' ') == path }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
            // Virtual time moves on too, so the views' layout frames run.
            looper.idleFor(Duration.ofMillis(20))
        }
    }

    /** The shown view named [name] under [view], if any. */
    private fun shown(view: View, name: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /** One delivering restaurant's menu with one category and one dish; the app makes its single tab. */
    private val menu = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
        "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1}}]}}]}}]}"""

    /** The bill: a verified user, a delivered address and the bill's payment data. */
    private val bill = """{"response":{"status":"success","cart_sections":["cartItem"],
        "order":{"total":[{"item_name":"Total","total_cost":120.0}],"subtotal2":[{"item_name":"Subtotal","total_cost":120.0}]},
        "user_info_data":{"user_details":{"delivery_alias":"Asha","is_phone_verified":true}},
        "delivery_address":{"id":11,"place":{"o2_serviceablity":true}},
        "cancel_order_time":2,"payments_data":{"amount":120.0,"online_payments_flag":1}}}"""

    /** The payment kit's options: cash, and one online method. */
    private val options = """{"response":{"sections":[{"section_title":"Pay on delivery","data":[
        {"action":"select","payment_method_object":{"id":1,"type":"cash","display_text":"Cash on delivery","status":1}}]},
        {"section_title":"Wallets","data":[
        {"action":"select","payment_method_object":{"id":2,"type":"phonepe_checkout","display_text":"PhonePe","status":1}}]}]}}"""

    private fun cartView(name: String) = shown(screen!!.get().findViewById(R.id.cart_container), name)

    /**
     * From the order link, the user adds the menu's dish, opens the cart from checkout, taps the cart
     * button (no method yet) and picks [method] on the payment options screen; the cart then offers
     * Place order.
     */
    private fun pickAPaymentInTheCart(method: String) {
        server.answers["/order/menu.json/5"] = menu
        server.answers["/order/new_cart.json"] = bill
        server.answers["/sdk/get_payment_methods_v3"] = options
        // the kit's server knows no method of the user's yet
        server.answers["/sdk/get_user_default_payment"] = """{"response":{}}"""
        // The start's steps before the menu: a stored user, the order kit has the app's context, a place is chosen.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val menuPage = shadowOf(router).nextStartedActivity
        assertEquals(MenuCartActivity::class.java.name, menuPage.component!!.className)
        screen = Robolectric.buildActivity(MenuCartActivity::class.java, menuPage).setup()
        val activity = screen!!.get()
        val root = activity.window.decorView
        waitUntil("the menu's dish") { shown(root, "dish_name") != null }
        assertEquals("Masala Dosa", (shown(root, "dish_name") as TextView).text.toString())

        // The dish's stepper adds one; checkout opens the cart, whose bill request carries the restaurant and the dish.
        shown(shown(root, "dish_stepper")!!, "button_add")!!.performClick()
        waitUntil("the dish's count") { (shown(shown(root, "dish_stepper")!!, "text_view_title") as TextView).text.toString() == "1" }
        waitUntil("the checkout button") { shown(root, "menuButton") != null }
        shown(root, "menuButton")!!.performClick()
        waitUntil("the bill") { count("/v2/order/new_cart.json") > 0 }
        val billRequest = URLDecoder.decode(server.requests.first { it.startsWith("/v2/order/new_cart.json") }, "UTF-8")
        assertTrue(billRequest, billRequest.contains("res_id=5") && billRequest.contains("\"item_id\":\"i1\""))

        // With no method yet, the cart button opens the payment options screen, which asks the kit's server.
        waitUntil("the cart button") { (cartView("place_order_text") as? TextView)?.text?.toString() == app.getString(R.string.payment_add_payment) }
        forgetStartedScreens()
        cartView("checkout_button_bg")!!.performClick()
        waitUntil("the payment options screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentOptionsActivity::class.java.name, started.intent.component!!.className)
        val optionsScreen = Robolectric.buildActivity(PaymentOptionsActivity::class.java, started.intent).also { screens += it }.setup().get()
        val optionsRoot = optionsScreen.window.decorView
        waitUntil("the payment options") { titled(optionsRoot, method) != null }
        var row: View = titled(optionsRoot, method)!!
        while (runCatching { row.resources.getResourceEntryName(row.id) }.getOrNull() != "container") row = row.parent as View
        row.performClick()
        assertTrue(optionsScreen.isFinishing)
        // now the picked method is the user's, as the kit's server answers the bill's next default payment request
        val type = if (method == "PhonePe") "phonepe_checkout" else "cash"
        server.answers["/sdk/get_user_default_payment"] = """{"response":{"user_preferred_payment":{"payment_method_type":"$type",
            "payment_method_id":${if (type == "cash") 1 else 2},"display_text":"$method","status":1}}}"""
        shadowOf(activity).receiveResult(started.intent, shadowOf(optionsScreen).resultCode, shadowOf(optionsScreen).resultIntent)

        // The cart asks for its bill again with the picked method (its button hides while it loads) and then offers Place order.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("Place order") {
            server.requests.any { it.startsWith("/v2/order/new_cart.json") && it.contains("payment_method_type=") } &&
                (cartView("place_order_text") as? TextView)?.text?.toString() == app.getString(R.string.place_order)
        }
        assertEquals("Pay using $method", listOf("payment_title", "payment_subtitle").joinToString(" ") { (cartView(it) as TextView).text })
        forgetStartedScreens()
    }

    /** Place order: with online payments on, the cart first shows its cancel window, which places the order when its time runs out. */
    private fun placeOrder() {
        // The tap shows the window at once, or does nothing while the cart's bill is still being applied: the user taps again.
        waitUntil("the cancel window") {
            ShadowDialog.getLatestDialog() is OrderCancelDialog || run { cartView("checkout_button_bg")!!.performClick(); false }
        }
        val window = ShadowDialog.getLatestDialog()
        waitUntil("the cancel window's end") { !window.isShowing }
    }

    /** Clears the record of started screens (it also holds the ones already looked at), so the next start is the next tap's. */
    private fun forgetStartedScreens() {
        while (shadowOf(screen!!.get()).nextStartedActivity != null) continue
        while (shadowOf(screen!!.get()).nextStartedActivityForResult != null) continue
    }

    /** The shown text view under [view] that reads [text], if any. */
    private fun titled(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) titled(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aCashOrderPlacedFromTheCartButtonOpensItsTrackingPage() {
        pickAPaymentInTheCart("Cash on delivery")
        server.answers["/order/make.json"] = """{"response":{"status":"success","tab_id":"77","tab":{"id":"77"}}}"""
        server.answers["/order/get_payments_status"] = """{"response":{"status":"success"}}"""
        server.answers["/order/crystal_v2"] = """{"response":{"order_details":{"tab_id":"77"},
            "header_data":{"title":{"text":"Casa Verbena is baking your order"},"subtitle1":{"text":"Arriving in 28 minutes"}},
            "items":[{"type":"text_snippet_type_2","text_snippet_type_2":{"title":{"text":"1 x Masala Dosa"}}}]}}"""
        placeOrder()
        val activity = screen!!.get()
        waitUntil("the tracking page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, count("/v2/order/make.json"))
        val order = URLDecoder.decode(server.requests.first { it.startsWith("/v2/order/make.json") }, "UTF-8")
        assertTrue(order, order.contains("\"item_id\":\"i1\"") && order.contains("payment_method_type=cash") && order.contains("res_id=5"))
        assertEquals(1, count("/v2/order/get_payments_status"))
        val tracking = shadowOf(activity).nextStartedActivity
        assertEquals(CrystalActivityV2::class.java.name, tracking.component!!.className)
        // The tracking page opens for the placed order, asks for its page and, once the map has loaded, shows it.
        trackingScreen = Robolectric.buildActivity(CrystalActivityV2::class.java, tracking).setup()
        val page = trackingScreen!!.get().window.decorView
        waitUntil("the tracking page's header") { titled(page, "Casa Verbena is baking your order") != null }
        assertEquals(1, count("/v2/order/crystal_v2"))
        assertTrue(titled(page, "Arriving in 28 minutes") != null)
        waitUntil("the order's row") { titled(page, "1 x Masala Dosa") != null }
    }

    @Test
    fun anOnlineMethodReachesTheKitsPaymentAndItsPendingPageOpens() {
        pickAPaymentInTheCart("PhonePe")
        server.answers["/order/make.json"] = """{"response":{"status":"success","tab_id":"78","tab":{"id":"78"},"payments_hash":"h-78"}}"""
        server.answers["/sdk/make_payment"] = """{"response":{"status":"pending","transaction":{"flow_type":"redirection",
            "track_id":"t-78","checkout_url":"http://localhost:8080/checkout","response_url":"http://localhost:8080/done"}}}"""
        placeOrder()
        val activity = screen!!.get()
        // The placed order goes to the kit, whose make-payment request reaches this machine; its pending
        // answer hands the payment to the kit's screen (request 903), which opens the bank's web page.
        waitUntil("the payment screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(1, count("/v2/order/make.json"))
        val payment = URLDecoder.decode(server.requests.first { it.startsWith("/v2/sdk/make_payment") }, "UTF-8")
        assertTrue(payment, payment.contains("payment_method_type=phonepe_checkout"))
        assertEquals(0, count("/v2/order/get_payments_status"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(903, started.requestCode)
        assertEquals(PaymentsActivity::class.java.name, started.intent.component!!.className)
        val router = Robolectric.buildActivity(PaymentsActivity::class.java, started.intent).also { screens += it }.setup().get()
        val page = shadowOf(router).nextStartedActivityForResult.intent
        assertEquals(PaymentWebviewActivity::class.java.name, page.component!!.className)
        assertEquals("http://localhost:8080/checkout", page.getStringExtra("checkout_url"))
    }
}
