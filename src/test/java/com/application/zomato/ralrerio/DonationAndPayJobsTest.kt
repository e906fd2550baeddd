/*
 * Runs the donation home, the donation cart and the pay-at-restaurant cart end to end under
 * Robolectric, as a user with a stored id, token and location would reach them. Each test goes
 * through startThenFollow: it builds a ServedApi from path-to-JSON answers, waits past the splash
 * screen, hands the link to DeepLinkRouter and builds the activity that the router starts. Helpers
 * find laid-out text, scroll lists to it and tap the nearest clickable ancestor, while
 * ServedApi.requests is polled to check what the pages sent. Every opened controller is recorded
 * in screens, and close tears them down in reverse and restores the process-wide state the tests
 * change.
 */
package com.application.zomato.ralrerio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.genericHeaderFragmentComponents.RalreRioHomeActivity
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartActivity
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import java.util.concurrent.ConcurrentHashMap

/** The donation home and cart, and the pay-at-restaurant cart, as a signed-in user opens their links. */
@RunWith(RobolectricTestRunner::class)
class DonationAndPayJobsTest {

    /**
     * A getter, so each access returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by open, in opening order; close walks it backwards so later screens
     * are destroyed before the ones beneath them.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Captured when the test instance is made, so close can put the process-wide update manager
     * back after a test swaps in a fake.
     */
    private val updates = InAppUpdateHelperImpl.appUpdateManager
    private var api: ServedApi? = null

    @After
    fun close() {
        // Each teardown is wrapped in runCatching so one screen that fails to destroy does not
        // stop the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        InAppUpdateHelperImpl.appUpdateManager = updates
        api?.close()
        // OrderSDK.instance and the location field live for the whole process, so both are cleared
        // to keep one test's signed-in state out of the next.
        OrderSDK.instance = null
        // The location field is private to BaseLocationManager, so it is reset by reflection on
        // the ZomatoLocationManager object, the same way startThenFollow sets it.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is recorded before setup runs, so close still tears it down if setup throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start of a stored user with a place, then [link] handed to the app; returns the screen it opens. */
    private fun <T : Activity> startThenFollow(answers: Map<String, String>, link: String, type: Class<T>): Pair<ServedApi, T> {
        // Stored in api before anything starts, so close shuts the server even if the launch
        // fails.
        val served = ServedApi(answers).also { api = it }
        // Writes uid 42 and an access token into application_settings; commit is synchronous, so
        // the values are in place before Splash starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token").commit()
        // Gives the location manager a location with address id 11 before any screen asks for one.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
            .set(ZomatoLocationManager, ZomatoLocation().apply { addressId = 11 })
        val splash = open(Splash::class.java, null)
        // Waits only until the splash starts another activity; that intent serves as a signal and
        // is not opened.
        served.waitFor { shadowOf(splash).nextStartedActivity }
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Pulls started intents off the application's queue until one targets type; intents for
        // other screens are dropped, and first throws if the queue runs out without a match.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return served to open(type, intent)
    }

    /** The shown text [text] in a laid-out row of a list, or outside lists. */
    private fun shown(root: View, text: String): View? = when {
        // A hidden parent hides its whole subtree, so text under a gone or invisible container
        // never matches.
        !root.isShown -> null
        // Needs exact text and a height above zero, so a view that is attached but not yet laid
        // out does not count.
        root is TextView && root.text.toString() == text && root.height > 0 -> root
        // Searches depth-first and returns the first match in child order.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shown(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The user scrolls [root]'s list until [text] shows. */
    private fun scrollTo(served: ServedApi, root: View, text: String): View = served.waitFor {
        // On a miss, every list that can still scroll down moves 60 pixels and the block returns
        // null, so waitFor runs it again; lists already at their end stay put.
        shown(root, text) ?: run { lists(root).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 60) }; null }
    }

    /**
     * Collects every RecyclerView under root, nested ones included, because scrollTo cannot know
     * which list holds the text.
     */
    private fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger on [view]: the first clickable view from it up takes the tap, if it is enabled. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }
        .also { assertTrue("not enabled: $it", it.isEnabled) }.performClick()

    @Test
    fun theDonationHomeShowsItsServedRows() {
        // The home page is answered at ralrerio/homepage; the test passes once each title has been
        // scrolled into a laid-out row, in order.
        val (served, page) = startThenFollow(mapOf("ralrerio/homepage" to HOME), "zomato://feeding_india/home", RalreRioHomeActivity::class.java)
        val root = page.window.decorView
        listOf("Meals served this month", "Join a drive near you").forEach { scrollTo(served, root, it) }
    }

    @Test
    fun theDonationCartShowsItsAmountsAndAPickedOneIsSentWithTheCart() {
        val (served, page) = startThenFollow(mapOf("ralrerio/get_cart" to CART), "zomato://feeding_india/cart?campaign_id=31", RalreRioCartActivity::class.java)
        // The cart is a sheet over its host page.
        val root = served.waitFor { (page.supportFragmentManager.findFragmentByTag("RalreRioCartFragment") as? DialogFragment)?.dialog?.window?.decorView }
        scrollTo(served, root, "Rs 100")
        // Tapping the Rs 500 row picks the donate_500 item from CART.
        tap(scrollTo(served, root, "Rs 500"))
        // Matches the URL-encoded form of "donate_500":true (%22 is a quote and %3A a colon) in a
        // get_cart request, which shows the pick was posted back.
        served.waitFor { served.requests.firstOrNull { "get_cart" in it && "donate_500%22%3Atrue" in it } }
    }

    @Test
    fun thePayCartShowsItsAmountFieldAndBillAndATypedAmountIsSent() {
        val (served, page) = startThenFollow(mapOf("cashless/restaurant" to PAY), "zomato://pay/restaurant?res_id=7123&source=qr", LorneVioV2CartActivity::class.java)
        val root = page.window.decorView
        listOf("Kestrel Kitchen", "Enter bill amount").forEach { scrollTo(served, root, it) }
        // The first shown EditText is the amount field from PAY's editable capsule; no submit tap
        // follows, so the awaited request must be caused by typing alone.
        served.waitFor { edits(root).firstOrNull { it.isShown } }.setText("250")
        served.waitFor { served.requests.firstOrNull { "cashless/restaurant" in it && "amount=250" in it } }
    }

    @Test
    fun thePayCartTurnedAroundHidesItsFailedOrderPanelOnBackAndStaysOpen() {
        // Play's update service, the host's part: its real manager, made once per process, holds an earlier test's
        // receiver, which this test's application would refuse to unregister when the page is turned
        InAppUpdateHelperImpl.appUpdateManager = FakeAppUpdateManager(app)
        // make_payment answers failed with a message, so paying should bring up "Bank said no";
        // INIT and CARD let the payment kit start with a default card.
        val answers = mutableMapOf(INIT, CARD, "cashless/restaurant" to PAY_SDK, "cashless/make_payment" to """{"status":"failed","message":"Bank said no"}""")
        val (served, first) = startThenFollow(answers, "zomato://pay/restaurant?res_id=7123&source=qr", LorneVioV2CartActivity::class.java)
        // Waiting for the amount field ensures the cart has loaded once before the page is
        // recreated.
        served.waitFor { edits(first.window.decorView).firstOrNull { it.isShown } }
        // the phone is turned: the page is made again and its cart comes back from the saved state
        val page = screens.last().recreate().get() as Activity
        val root = page.window.decorView
        // 960 is also the amount carried in PAY_SDK's payment data.
        served.waitFor { edits(root).firstOrNull { it.isShown } }.setText("960")
        served.waitFor { served.requests.firstOrNull { "amount=960" in it } }
        tap(scrollTo(served, root, "Pay bill"))
        scrollTo(served, root, "Bank said no")
        // Back is pressed while the failure panel is up; the test expects it to close the panel
        // and not the page.
        page.onBackPressed()
        // shown checks visibility and layout, so a panel that is hidden but not removed also
        // passes.
        assertNull(shown(root, "Bank said no"))
        assertFalse(page.isFinishing)
    }

    /** The pay cart with 960 typed in, or the donation cart, served [answers]: the server, the page and the cart's view. */
    private fun openCart(donation: Boolean, answers: MutableMap<String, String>): Triple<ServedApi, Activity, View> {
        if (donation) {
            // The donation path serves GIVE, whose only item is NOK 750 and whose button reads
            // Give now.
            val (served, page) = startThenFollow(answers.apply { put("ralrerio/get_cart", GIVE) }, "zomato://feeding_india/cart?campaign_id=64", RalreRioCartActivity::class.java)
            val root = served.waitFor { (page.supportFragmentManager.findFragmentByTag("RalreRioCartFragment") as? DialogFragment)?.dialog?.window?.decorView }
            // the amount is picked once the kit is asked for the method (a layout before the method comes hides the cart's button)
            served.waitFor { served.requests.firstOrNull { "get_user_default_payment" in it } }
            tap(scrollTo(served, root, "NOK 750"))
            return Triple(served, page, root)
        }
        // The pay path serves PAY_SDK, which carries the payment data and the Pay bill button.
        val (served, page) = startThenFollow(answers.apply { put("cashless/restaurant", PAY_SDK) }, "zomato://pay/restaurant?res_id=7123&source=qr", LorneVioV2CartActivity::class.java)
        served.waitFor { edits(page.window.decorView).firstOrNull { it.isShown } }.setText("960")
        // Waiting for the amount=960 request ensures the cart has been refreshed with the typed
        // amount before a caller taps pay.
        served.waitFor { served.requests.firstOrNull { "amount=960" in it } }
        return Triple(served, page, page.window.decorView)
    }

    /** [pay] fails at the order request [order]: Retry sends it again; the other button opens Payment options, and PhonePe picked there pays. */
    private fun retryThenPayWithAPickedMethod(donation: Boolean, pay: String, order: String) {
        // answers is changed mid-test after the server already holds it; a ConcurrentHashMap keeps
        // those writes consistent with reads made at the same time.
        val answers = ConcurrentHashMap(mapOf(INIT, CARD, OPTIONS, order to """{"status":"failed","message":"Bank said no"}"""))
        val (served, page, root) = openCart(donation, answers)
        tap(scrollTo(served, root, pay))
        scrollTo(served, root, "Bank said no")
        tap(scrollTo(served, root, "Retry"))
        assertNull(shown(root, "Bank said no"))
        // getOrNull(1) waits for a second request to the order path, which shows that Retry sent
        // the order again.
        served.waitFor { served.requests.filter { order in it }.getOrNull(1) }
        tap(scrollTo(served, root, "Order retry different payment method"))
        // The picker is opened for a result from page; its intent builds the picker activity and
        // later carries its result back.
        val options = startedForResult(served, page, PaymentOptionsActivity::class.java)
        val picker = open(PaymentOptionsActivity::class.java, options.intent)
        tap(scrollTo(served, picker.window.decorView, "PhonePe"))
        // Added only after the pick, so later default-method lookups return the picked method
        // while earlier ones returned CARD.
        answers += PHONEPE
        // The picker's result code and intent are delivered to the cart by hand, since Robolectric
        // does not pass results between activities on its own.
        shadowOf(page).receiveResult(options.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        scrollTo(served, root, "PhonePe")
        tap(scrollTo(served, root, pay))
        // The last order request must carry the picked method's type from OPTIONS, not the card.
        served.waitFor { served.requests.firstOrNull { order in it && "phonepe_checkout" in it } }
    }

    /** [pay]'s kit page comes back failed and [status] answers failed: Retry sends [order] again and opens the kit again. */
    private fun retryAfterAFailedKitPage(donation: Boolean, pay: String, order: String, status: String) {
        // The order path answers success with an order id and hash, KIT answers pending with a
        // redirection flow, and the status path answers failed, so the kit page opens and then
        // comes back failed.
        val (served, page, root) = openCart(donation, mutableMapOf(INIT, CARD, KIT, order to """{"status":"success","order_id":"o-1","payments_hash":"h-1"}""",
            status to """{"response":{"status":"failed"}}"""))
        tap(scrollTo(served, root, pay))
        val kit = startedForResult(served, page, PaymentsActivity::class.java)
        // Acts as the kit page returning RESULT_OK with a status extra of failed.
        shadowOf(page).receiveResult(kit.intent, Activity.RESULT_OK, Intent().putExtra("status", "failed"))
        tap(scrollTo(served, root, "Retry"))
        // A second order request, followed by a second kit launch, shows that Retry runs the whole
        // order-then-kit sequence again.
        served.waitFor { served.requests.filter { order in it }.getOrNull(1) }
        startedForResult(served, page, PaymentsActivity::class.java)
    }

    /** The screen that [page] opens for a result, of [type]. */
    private fun startedForResult(served: ServedApi, page: Activity, type: Class<*>) =
        served.waitFor { generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name } }

    /**
     * The pay and donation carts share these flows; they differ only in the pay button text and in
     * their order and status paths.
     */
    @Test
    fun thePayCartsFailedOrderPanelRetriesAndPaysWithAMethodPickedInPaymentOptions() = retryThenPayWithAPickedMethod(false, "Pay bill", "cashless/make_payment")

    @Test
    fun theDonationCartsFailedOrderPanelRetriesAndPaysWithAMethodPickedInPaymentOptions() = retryThenPayWithAPickedMethod(true, "Give now", "ralrerio/make_order")

    @Test
    fun thePayCartsRetryAfterAFailedKitPageGoesThroughTheOrderAndTheKitAgain() =
        retryAfterAFailedKitPage(false, "Pay bill", "cashless/make_payment", "cashless/transaction_status")

    @Test
    fun theDonationCartsRetryAfterAFailedKitPageGoesThroughTheOrderAndTheKitAgain() =
        retryAfterAFailedKitPage(true, "Give now", "ralrerio/make_order", "ralrerio/get_order_status")

    /**
     * Collects every EditText depth-first, hidden ones included; callers filter on isShown.
     */
    private fun edits(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { edits(root.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * Path-to-JSON answers; the Pair values go straight into map literals, and tests overwrite
         * single keys to change a later answer.
         */
        const val HOME = """{"status":"success","results":[
            {"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"id":"t1","title":{"text":"Meals served this month"}}},
            {"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"id":"t2","title":{"text":"Join a drive near you"}}}]}"""
        /**
         * The post_key values are what the posted cart body is matched on, as donate_500 is in the
         * donation cart test.
         */
        const val CART = """{"status":"success","response":{"postback_params":"pb-1","donation_options":{"title":{"text":"Choose an amount"},
            "items":[{"post_key":"donate_100","amount":100,"checkbox":{"title":{"text":"Rs 100"},"is_checked":false},"subtitle1":{"text":"Feeds 4"}},
                {"post_key":"donate_500","amount":500,"checkbox":{"title":{"text":"Rs 500"},"is_checked":false},"subtitle1":{"text":"Feeds 20"}}]}}}"""
        val INIT = "sdk/init" to """{"status":"success"}"""
        val CARD = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"card",
            "payment_method_id":3,"display_text":"Asha's Visa","status":1,"default_payment_object":{"card":{"card_id":3,"status":1}}}}}"""
        val PHONEPE = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"phonepe_checkout",
            "payment_method_id":2,"display_text":"PhonePe","status":1}}}"""
        val OPTIONS = "sdk/get_payment_methods_v3" to """{"response":{"sections":[{"section_title":"Wallets","data":[
            {"action":"select","payment_method_object":{"id":2,"type":"phonepe_checkout","display_text":"PhonePe","status":1}}]}]}}"""
        /**
         * A pending redirection answer; after it, the retry tests expect the cart to open
         * PaymentsActivity.
         */
        val KIT = "sdk/make_payment" to """{"response":{"status":"pending","transaction":{"flow_type":"redirection","track_id":"t1",
            "checkout_url":"http://localhost:8080/checkout","response_url":"http://localhost:8080/done"}}}"""
        /**
         * Unlike PAY, it carries payment_sdk_data with the Pay bill cart button and has no
         * restaurant header row.
         */
        const val PAY_SDK = """{"status":"success","can_pay":1,"postback_params":"pb-7","items":[
            {"type":"BILL_ITEM_TYPE_INITIAL_AMOUNT","id":"amount","title":{"text":"Enter bill amount"},
                "capsule":{"symbol":{"text":"Rs"},"hint":{"text":"0"},"editable":1,"max_digits":6},
                "success_action":{"type":"gdp_refresh_cart","gdp_refresh_cart":{"form_key":"amount"}}}],
            "payment_sdk_data":{"country_id":1,"amount":"960","online_payments_flag":"1","cart":"c-7",
                "user_details":{"is_phone_verified":1,"phone":"912345678"},"cart_button_data":{"right_button":{"subtitle2":{"text":"Pay bill"}}}}}"""
        const val GIVE = """{"status":"success","response":{"donation_options":{"items":[{"post_key":"donate_750","amount":750,
            "checkbox":{"title":{"text":"NOK 750"},"is_checked":false}}]},"payments_data":{"country_id":1,"amount":"750","online_payments_flag":"1",
            "cart":"c-64","user_details":{"is_phone_verified":1,"phone":"912345678"}},"cart_button_data":{"right_button":{"subtitle2":{"text":"Give now"}}}}}"""
        /**
         * A header row with the restaurant name plus the editable amount row, and no payment data.
         */
        const val PAY = """{"status":"success","can_pay":1,"postback_params":"pb-7","items":[
            {"type":"ZOMATO_PAY_RES_HEADER","id":"h","title":{"text":"Kestrel Kitchen"}},
            {"type":"BILL_ITEM_TYPE_INITIAL_AMOUNT","id":"amount","title":{"text":"Enter bill amount"},
                "capsule":{"symbol":{"text":"Rs"},"hint":{"text":"0"},"editable":1,"max_digits":6},
                "success_action":{"type":"gdp_refresh_cart","gdp_refresh_cart":{"form_key":"amount"}}}]}"""
    }
}
