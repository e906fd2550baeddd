package com.library.zomato.ordering.menucart

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import com.application.zomato.app.ZomatoApp
import app.network.ResponseParser
import app.util3.PaymentsSdkState
import com.application.zomato.login.LocalApiServer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import crystal.tracking.CrystalAnalytics
import java.net.URLDecoder
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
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

/** Food ordering from a restaurant's menu, with the API server's answers served here on localhost:8080. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private var screen: ActivityController<MenuCartActivity>? = null
    private var trackingScreen: ActivityController<CrystalActivityV2>? = null

    // The payment kit's service, which an online order creates for the kit's own server; put back after each test.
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
        CrystalAnalytics.instance = null
        serviceField.set(null, previousService)
        server.stop()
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

    /** From the restaurant's menu, the user adds its dish and opens the cart from checkout; the cart asks for its bill. */
    private fun openTheCartWithADish(): CartFragment {
        server.answers["/order/menu.json/5"] = menu
        // The start's steps before the menu: the order kit has the app's context, a place is chosen.
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val intent = MenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 5) }, 0, null)
        screen = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        val activity = screen!!.get()
        val root = activity.window.decorView
        val menuFragment = activity.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        waitUntil("the menu's dish") { shown(root, "dish_name") != null }
        assertEquals(1, count("/v2/order/menu.json/5"))
        assertEquals(View.VISIBLE, menuFragment.binding.viewPager.visibility)
        assertTrue(menuFragment.childFragmentManager.fragments.any { it is MenuTabFragment })
        assertEquals("Masala Dosa", (shown(root, "dish_name") as TextView).text.toString())

        // The dish's stepper adds one; checkout shows and opens the cart, which asks for its bill.
        shown(shown(root, "dish_stepper")!!, "button_add")!!.performClick()
        waitUntil("the dish's count") { (shown(shown(root, "dish_stepper")!!, "text_view_title") as TextView).text.toString() == "1" }
        waitUntil("the checkout button") { shown(root, "menuButton") != null }
        shown(root, "menuButton")!!.performClick()
        waitUntil("the cart's request") { count("/v2/order/new_cart.json") > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_container).visibility)
        return activity.supportFragmentManager.fragments.first { it is CartFragment } as CartFragment
    }

    /** The cart's payment choice (the payment options screen hands it back) and the bill's payment data. */
    private fun payWith(cart: CartFragment, type: String) = cart.cartViewModel!!.cartRepo.paymentDataProvider.run {
        paymentInstrument = PaymentInstrument(type, null, type, "1", null, null, null, null, "1", null, type, type)
        paymentsData = ResponseParser.gson.fromJson("""{"amount":120.0,"online_payments_flag":1}""", PaymentsData::class.java)
    }

    @Test
    fun aCashOrderPlacedFromTheCartOpensItsTrackingPage() {
        val cart = openTheCartWithADish()
        payWith(cart, "cash")
        server.answers["/order/make.json"] = """{"response":{"status":"success","tab_id":"77","tab":{"id":"77"}}}"""
        server.answers["/order/get_payments_status"] = """{"response":{"status":"success"}}"""
        cart.cartViewModel!!.handleNextAction(NextActionType.PLACE_ORDER)
        val activity = screen!!.get()
        waitUntil("the tracking page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, count("/v2/order/make.json"))
        val order = URLDecoder.decode(server.requests.first { it.startsWith("/v2/order/make.json") }, "UTF-8")
        assertTrue(order, order.contains("\"item_id\":\"i1\"") && order.contains("payment_method_type=cash") && order.contains("res_id=5"))
        assertEquals(1, count("/v2/order/get_payments_status"))
        val tracking = shadowOf(activity).nextStartedActivity
        assertEquals(CrystalActivityV2::class.java.name, tracking.component!!.className)
        // The tracking page opens for the placed order and asks for its page.
        trackingScreen = Robolectric.buildActivity(CrystalActivityV2::class.java, tracking).setup()
        waitUntil("the tracking page's request") { count("/v2/order/crystal_v2") == 1 }
    }

    @Test
    fun anOnlineOrderIsHandedToThePaymentKit() {
        val cart = openTheCartWithADish()
        payWith(cart, "phonepe_checkout")
        server.answers["/order/make.json"] = """{"response":{"status":"success","tab_id":"78","tab":{"id":"78"},"payments_hash":"h-78"}}"""
        server.answers["/order/get_payments_status"] = """{"response":{"status":"success"}}"""
        cart.cartViewModel!!.handleNextAction(NextActionType.PLACE_ORDER)
        waitUntil("the order") { count("/v2/order/make.json") == 1 }
        assertTrue(server.requests.first { it.startsWith("/v2/order/make.json") }.contains("payment_method_type=phonepe_checkout"))
        // The placed order goes to the payment kit (PaymentsManager.startPayment), whose result
        // (OnlinePaymentCompletedListener) decides the next step: the order's status is not polled
        // before it, and the cart stays loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count("/v2/order/get_payments_status"))
        assertEquals(true, cart.cartViewModel!!.cartRepo.loadingLiveData.value)
        assertEquals(null, shadowOf(screen!!.get()).peekNextStartedActivity())
    }
}
