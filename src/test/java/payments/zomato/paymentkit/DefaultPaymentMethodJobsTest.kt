/*
 * Opens screens through the deep link router against a served API and checks what they show and
 * what they send. open() stores a signed-in user and a location, starts the router with a link,
 * and then starts the screen the router launched. Every controller is kept so the teardown can
 * destroy it. Texts are read from the visible view tree, and taps go to the clickable ancestor of
 * a text; both are polled through the served API's wait. The top-up tests go from the dine-in
 * cart's payment row to the options list, then the wallet's menu and the top-up page, and then
 * follow the recharge requests.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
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
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

/**
 * Pages that open with the payment kit's default method: the dine-in checkout cart, edition bill pay and
 * the wallet top-up, each with its served page and the served method.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultPaymentMethodJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every built controller, in start order, kept for teardown.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Set by every test before any screen opens; the teardown closes it.
     */
    private lateinit var api: ServedApi

    @After
    fun close() {
        // Reverse order tears down the latest screen first. runCatching keeps one failing teardown
        // from skipping the rest and the server close.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // Clears the location that open() stored on the ZomatoLocationManager object, so the next
        // test starts without it.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Lists the view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity) = views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun waitForTexts(activity: Activity, vararg wanted: String) =
        runCatching { api.waitFor { texts(activity).takeIf { it.containsAll(wanted.toList()) } } }
            .getOrElse { throw AssertionError("shown: ${texts(activity)}", it) }

    /** The first clickable view at or above the text a finger touches, once it is enabled. */
    private fun tap(activity: Activity, text: String) = api.waitFor {
        // Starts from the first shown TextView with exactly this text and walks up through parents
        // that are Views, taking the nearest clickable one. The block gives null until that view
        // is enabled, so the wait repeats. For a label inside a row, the click goes to the row.
        generateSequence(views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.isClickable }.takeIf { it.isEnabled } }.performClick()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().get()

    private fun open(link: String): Activity {
        // commit writes user id 7 and the token before returning, ahead of the SDK init that
        // follows.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        // A location with address id 11 is set before the router runs.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val router = start(Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        // The router starts the target screen itself; that intent is taken from the shadow and
        // built here. If the router started nothing, the null intent makes start() throw.
        return start(shadowOf(router).nextStartedActivity)
    }

    @Test
    fun theDineInCartShowsItsServedRowsAndPayButton() {
        api = ServedApi(mapOf(DINE_CART, INIT, DEFAULT_METHOD))
        val cart = open("zomato://dine/cart?res_id=9&table_id=4")
        // "Item total" and "€ 42" come from DINE_CART's bill item, the method name from
        // DEFAULT_METHOD's display_text, and "Pay bill" from the cart's purchase_text.
        waitForTexts(cart, "Item total", "€ 42", "Asha's UPI", "Pay bill")
    }

    @Test
    fun editionBillPayOpensWithItsServedPage() {
        api = ServedApi(mapOf(INIT, DEFAULT_METHOD,
            "edition/billpay/page" to """{"status":"success","items":[{"type":"radio_button_snippet_type_2",
                "radio_button_snippet_type_2":{"items":[{"id":"full","title":{"text":"Total due"},
                "subtitle":{"value_text":{"text":"₹ 1,200"}},"default_selected":true}]}}],
                "payment_data":{"amount_values":{"full":1200.0},"sdk":{"service_type":"EDITION","online_payments_flag":1}},
                "checkout_button":{"action":"Pay bill","subtitle":"Total"},"user_details":{"phone_country_id":1,"city_id":3}}"""))
        val page = open("zomato://edition/pay_bill")
        // "Total due" and "₹ 1,200" come from the radio snippet, "Pay bill" from checkout_button's
        // action, and the method name from DEFAULT_METHOD.
        waitForTexts(page, "Total due", "₹ 1,200", "Asha's UPI", "Pay bill")
    }

    /** The cart's payment row, Payment options, the top-up wallet's ⋮, Recharge wallet. */
    private fun openTopUp(vararg answers: Pair<String, String>): Activity {
        // mapOf keeps the last value for a repeated key, so extra answers come after the shared
        // ones and can replace them.
        api = ServedApi(mapOf(DINE_CART, INIT, DEFAULT_METHOD, "sdk/get_payment_methods_v3" to """{"response":{"sections":[
            {"section_title":"Wallets","data":[{"action":"manage","wallet":{"wallet_id":5,"type":"topup_wallet",
            "display_text_with_balance":"Zomato Money (€ 20)","recharge_available":1,"status":1}}]}]}}""", *answers))
        val cart = open("zomato://dine/cart?res_id=9&table_id=4")
        waitForTexts(cart, "Asha's UPI")
        // Drains the activities the cart already started, so the one read after the tap is the
        // tap's own.
        while (shadowOf(cart).nextStartedActivity != null) continue
        tap(cart, "Asha's UPI")
        // Waits until the tap on the payment row has started the options page.
        val options = start(api.waitFor { shadowOf(cart).nextStartedActivity })
        waitForTexts(options, "Zomato Money (€ 20)")
        tap(options, "Zomato Money (€ 20)")
        // the wallet's menu: Recharge wallet
        val menu = views(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
        val recharge = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == "Recharge wallet" }
        // Clicks the recharge item with the view the adapter makes for it, which is how a touch on
        // that row is delivered.
        menu.performItemClick(menu.adapter.getView(recharge, null, menu), recharge, menu.adapter.getItemId(recharge))
        val topUp = start(shadowOf(options).nextStartedActivity)
        // The top-up page is ready once it shows the default method.
        waitForTexts(topUp, "Asha's UPI")
        return topUp
    }

    @Test
    fun rechargeWalletFromThePaymentOptionsOpensTheTopUpWithTheDefaultMethod() {
        val topUp = openTopUp()
        assertTrue(topUp is TopUpWalletActivity)
        // The top-up must ask for the default method as a recharge: a request that starts with
        // that path followed by is_recharge=1 and service_type=RECHARGE.
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("/v2/sdk/get_user_default_payment is_recharge=1&service_type=RECHARGE") })
    }

    /** Waits for the request to [path] and checks it carries each of [fields]. */
    private fun assertSent(path: String, vararg fields: String) =
        api.waitFor { api.requests.firstOrNull { it.contains(path) } }.let { r -> assertTrue(r, fields.all { r.contains(it) }) }

    @Test
    fun aTypedAmountRechargesTheWalletThroughTheKitsPaymentAndThePageClosesWithOk() {
        val topUp = openTopUp(RECHARGE_ORDER, "sdk/make_payment" to """{"response":{"status":"success"}}""",
            "sdk/complete_recharge_order" to """{"response":{"status":"success"}}""")
        // The first EditText on the page takes the amount.
        views(topUp.window.decorView).filterIsInstance<EditText>().first().setText("250")
        tap(topUp, "Proceed to add money")
        // wallet_id 5 is the wallet served by get_payment_methods_v3.
        assertSent("initiate_recharge_order", "amount=250&wallet_id=5")
        // order_id r-77 is RECHARGE_ORDER's recharge_order_id. The trailing & makes each field
        // match whole, so amount=2500 would not pass for 250.
        assertSent("make_payment", "amount=250&", "order_id=r-77&")
        assertSent("complete_recharge_order", "order_id=r-77&")
        // takeIf turns false into null, so the wait lasts until the page finishes.
        api.waitFor { topUp.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).resultCode)
    }

    @Test
    fun aQuickAmountGoesOutInTheRechargeOrderAndItsPayment() {
        val topUp = openTopUp(RECHARGE_ORDER)
        // Tapping the quick amount 500 sets the amount instead of typing it.
        tap(topUp, "500")
        tap(topUp, "Proceed to add money")
        assertSent("initiate_recharge_order", "amount=500&wallet_id=5")
        // Only the make_payment request is checked here; no answer for it is listed.
        assertSent("make_payment", "amount=500&", "order_id=r-77&")
    }

    private companion object {
        /**
         * Each pair is a served path and its JSON. RECHARGE_ORDER's id r-77 is what the later
         * recharge requests must carry.
         */
        val RECHARGE_ORDER = "sdk/initiate_recharge_order" to """{"response":{"status":"success","recharge_order_id":"r-77"}}"""
        val INIT = "sdk/init" to """{"status":"success"}"""
        /**
         * The display_text of this default method is the text the tests wait for on every page.
         */
        val DEFAULT_METHOD = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"upi",
            "payment_method_id":3,"display_text":"Asha's UPI","status":1,"default_payment_object":{"upi_option":{"upi_id":3}}}}}"""
        val DINE_CART = "dining/cart" to """{"status":"success","cart_items":[{"type":"BILL_ITEM_TYPE_1","title":{"text":"Item total"},
            "subtitle":{"text":"€ 42"}}],"payment_sdk_data":{"user_details":{"is_phone_verified":1,"phone":"912345678"},"country_id":1,
            "amount":"42","online_payments_flag":"1","price_text":"€ 42","price_subtext":"incl. taxes","purchase_text":"Pay bill"}}"""
    }
}
