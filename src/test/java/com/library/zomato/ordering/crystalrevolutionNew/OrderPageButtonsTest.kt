/*
 * Robolectric tests that drive the order tracking page end to end. Each test serves a JSON order
 * answer from the local API server, opens the delivery deep link through the router, and builds
 * the page activity from the intent the router starts. It then taps buttons by their visible text
 * and checks the screens, toasts, fragments or server requests that follow. Waits poll through
 * waitUntil, which idles the main looper in short steps against a ten-second wall-clock deadline
 * so asynchronous answers and redraws can arrive. Before each test a signed-in user, a location
 * and a device id are stored; afterwards screens are destroyed newest first, the server stops, and
 * the analytics instance and location are cleared.
 */
package com.library.zomato.ordering.crystalrevolutionNew

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.zomato.ui.lib.atom.ZButton
import ui.snippet.crystal.type2.CrystalSnippetType2View
import app.location2.ZomatoLocationManager
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import crystal.tracking.CrystalAnalytics
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The order tracking page's buttons, from the order's link with its served answer. */
@RunWith(RobolectricTestRunner::class)
class OrderPageButtonsTest {

    /**
     * A getter, so every use reads the application Robolectric currently holds rather than one
     * captured when the test object was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity controller a test builds is added here so that close() can tear it down even
     * when an assertion fails midway.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Tests fill answers by path before a page loads and read requests afterwards to count calls
     * or inspect their parameters.
     */
    private val server = LocalApiServer()
    /**
     * A reflective handle made accessible so that signIn and close can set and clear the location
     * that ZomatoLocationManager holds, directly on that object.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        // commit() writes synchronously, so the user id and token are stored before any screen
        // reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        // A default-constructed location gives the manager a non-null value for the page to read.
        location.set(ZomatoLocationManager, ZomatoLocation())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun close() {
        // Reversed so the page is destroyed before the router that started it; runCatching keeps
        // one failing teardown from skipping the rest and the server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Resets the analytics singleton so the next test does not inherit this one's instance.
        CrystalAnalytics.instance = null
        location.set(ZomatoLocationManager, null)
    }

    /** The order page of the link, with [items] (and [more] of the answer) served as its order. */
    private fun openOrder(items: String, more: String = ""): Activity {
        // The more text is spliced in just before items, so when it is not empty it must end with
        // a comma, as in anActionHandedToThePageIsResolvedOnce.
        server.answers["/order/crystal_v2"] = """{"response":{"order_details":{"tab_id":"LQ-88301"},$more"items":[$items]}}"""
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://delivery/LQ-88301").putExtra("isSourceInApp", true)
        // The router does not show the page itself; it starts an intent, which is read back from
        // the shadow.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val page = shadowOf(router).nextStartedActivity
        // Fails early if the link resolved to any screen other than CrystalActivityV2.
        assertEquals(CrystalActivityV2::class.java.name, page.component!!.className)
        // The order answer can arrive after setup, so callers look for views through shown(),
        // which polls.
        return Robolectric.buildActivity(CrystalActivityV2::class.java, page).also { screens += it }.setup().get()
    }

    /**
     * Flattens a view tree depth first with each parent before its children, so searches meet
     * outer views before the views inside them.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls check until it holds or 10 000 ms of wall-clock time pass.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The failure message lists the requests the app made, which shows whether the
            // expected call ever went out.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            // The real sleep lets background work such as the server thread progress, and the 50
            // ms of fake looper time then runs posted and delayed UI work.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The shown text view that reads [text], once it is drawn. */
    private fun shown(activity: Activity, text: String): TextView {
        // Assigned inside the lambda so that the matched view outlives the wait.
        var found: TextView? = null
        waitUntil("\"$text\"") {
            // The whole text must match exactly, and isShown requires the view and all of its
            // ancestors to be visible.
            found = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            found != null
        }
        return found!!
    }

    /** A finger on [text]: the first clickable view above it takes the tap. */
    private fun tap(activity: Activity, text: String) {
        // Button labels often sit inside a clickable container, so the walk climbs from the text
        // to the first clickable view; first throws if no ancestor is clickable.
        val view = generateSequence(shown(activity, text) as View) { it.parent as? View }.first { it.isClickable }
        // performClick runs the listener even on a disabled view, so this check makes a disabled
        // button fail the test, as a real finger would.
        check(view.isEnabled) { "\"$text\" is disabled" }
        view.performClick()
        // idle runs everything already posted to the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen started from [activity] (for a result or not) whose intent [matches]. */
    private fun started(activity: Activity, what: String, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil(what) {
            // Drains started intents in order until one matches; intents before the match are
            // consumed, and the sequence ends when nextStartedActivity returns null.
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(matches)
            found != null
        }
        return found!!
    }

    /**
     * The action is inserted as raw JSON, not quoted, so callers pass a JSON object.
     */
    private fun button(text: String, action: String) = """{"text":"$text","click_action":$action}"""

    @Test
    fun payOnlineNowOpensThePaymentPageForResultWithItsAmount() {
        val pay = """{"type":"next_page_data_select_payment_method","next_page_data_select_payment_method":{"amount":318.50,"res_id":55}}"""
        val activity = openOrder("""{"type":"crystal_snippet_type_2","crystal_snippet_type_2":{"title":{"text":"Pay for your order"},
            "left_button":${button("Pay online now", pay)}}}""")
        tap(activity, "Pay online now")
        // The payment page must be started for a result, so it is read from the for-result record
        // that holds the request code.
        val payment = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ValdeLixActivity::class.java.name, payment.intent.component!!.className)
        assertEquals(4444, payment.requestCode)
        // The served amount of 318.50 must reach the payment page unchanged inside the serialized
        // selection model, compared with zero tolerance.
        assertEquals(318.50, (payment.intent.getSerializableExtra("extra_data") as NextPageDataSelectPaymentMethod).amount!!.toDouble(), 0.0)
        // After a further second of fake time, the card title still shows, so the tap left the
        // order page in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shown(activity, "Pay for your order")
    }

    @Test
    fun anActionHandedToThePageIsResolvedOnce() {
        // This second argument becomes the answer's blocker_data, an action the page receives with
        // the order itself rather than behind a button.
        val activity = openOrder("""{"type":"crystal_snippet_type_2","crystal_snippet_type_2":{"title":{"text":"Your order"}}}""",
            """"blocker_data":{"type":"click_action","click_action":{"type":"show_toast","show_toast":{"text":"Your rider is nearby"}}},""")
        shown(activity, "Your order")
        // Waits for the first toast and then lets a second pass, so a repeat of the action during
        // later renders would raise the count above one.
        waitUntil("the toast") { ShadowToast.shownToastCount() > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Your rider is nearby", ShadowToast.getTextOfLatestToast())
    }

    /** The phone's dialer, as installed on the device. */
    private fun installDialer() {
        // Registers a dial activity whose filter accepts ACTION_DIAL on tel URIs in the default
        // category, so dial intents resolve to a handler.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
    }

    /**
     * Returns the tel: URI of the next dial intent as a string.
     */
    private fun dialed(activity: Activity) = started(activity, "the dialer") { it.action == Intent.ACTION_DIAL }.data.toString()

    @Test
    fun theRiderAndRestaurantCardsButtonsRunTheirOwnActions() {
        installDialer()
        val call = { number: String -> """{"type":"call","call":{"number":"$number"}}""" }
        val chat = """{"type":"deeplink","deeplink":{"url":"zomato://chat?tab_id=LQ-88301"}}"""
        // Two type-1 cards told apart by their snippet_config identifiers: the rider card has a
        // right and a bottom button, the restaurant card only a right button, and each tap must
        // run its own card's action.
        val activity = openOrder("""{"type":"crystal_snippet_type_1","snippet_config":{"identifier":"RIDER_INFO"},
            "crystal_snippet_type_1":{"title":{"text":"Henrik"},"right_button":${button("Call Henrik", call("+4520000001"))},
            "bottom_button":${button("Chat with Henrik", chat)}}},
            {"type":"crystal_snippet_type_1","snippet_config":{"identifier":"RES_INFO"},
            "crystal_snippet_type_1":{"title":{"text":"Casa Verbena"},"right_button":${button("Call restaurant", call("+4530000002"))}}}""")
        tap(activity, "Call Henrik")
        assertEquals("tel:+4520000001", dialed(activity))
        tap(activity, "Chat with Henrik")
        // The chat button's deeplink action must surface as an ACTION_VIEW of its exact URL.
        started(activity, "the chat link") { it.action == Intent.ACTION_VIEW && it.data.toString() == "zomato://chat?tab_id=LQ-88301" }
        tap(activity, "Call restaurant")
        assertEquals("tel:+4530000002", dialed(activity))
    }

    @Test
    fun aShareButtonOpensTheShareSheetWithItsText() {
        val share = """{"type":"share","share":{"text":"Track my order LQ-88301","url":"https://example.com/t/LQ-88301"}}"""
        val activity = openOrder("""{"type":"crystal_snippet_type_2","crystal_snippet_type_2":{"title":{"text":"Order LQ-88301"},
            "left_button":${button("Share order", share)}}}""")
        tap(activity, "Share order")
        // The share sheet is a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent.
        val sheet = started(activity, "the share sheet") { it.action == Intent.ACTION_CHOOSER }
        val shared = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The served text and url are joined by a newline into a single EXTRA_TEXT.
        assertEquals("Track my order LQ-88301\nhttps://example.com/t/LQ-88301", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTipPillsTapOpensTheTipSheetWithItsAmountAndItsRows() {
        // Served before the page opens: a tip cart offering 20 and 30, with 20 as the default.
        server.answers["/order/tip_call.json"] = """{"response":{"status":"success","runnr_tip":{"title":"Tip Henrik for a safe ride",
            "currency":{"symbol":"Rs","affix":"prefix"},"tip_amount":[20,30],"default_tip_amount":20}}}"""
        // Only the 30 pill has a click action, open_tip_cart with amount 30; tap matches text
        // exactly, so "30" cannot hit the 20 pill.
        val activity = openOrder("""{"type":"rider_tip_snippet","rider_tip_snippet":{"title":{"text":"Tip your delivery partner"},
            "tip_buttons":[{"text":"20","amount":20},{"text":"30","amount":30,
              "click_action":{"type":"open_tip_cart","open_tip_cart":{"amount":30}}}]}}""") as CrystalActivityV2
        tap(activity, "30")
        var sheet: TipsCartBottomSheet? = null
        waitUntil("the tip sheet") {
            // The sheet can sit under another fragment, so fragments are flattened through the
            // Fragment overload of views before filtering by type; the wait ends once the sheet
            // has a view.
            sheet = activity.supportFragmentManager.fragments.flatMap { views(it) }.filterIsInstance<TipsCartBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        // The sheet's init model must carry the tapped pill's amount, 30.
        assertEquals(30.0, (sheet!!.requireArguments().getSerializable("extra_data") as TipsCartInitModel).tipAmount!!, 0.0)
        // The title from the tip_call answer shows only once the sheet has fetched and drawn its
        // cart.
        waitUntil("the sheet's tip row") {
            views(sheet!!.requireView()).any { it is TextView && it.isShown && it.text.toString() == "Tip Henrik for a safe ride" }
        }
    }

    @Test
    fun resettingTheDefaultTipInTheTipSheetLeavesNoTip() {
        server.answers["/order/tip_call.json"] = """{"response":{"status":"success","runnr_tip":{"title":"Tip Henrik for a safe ride",
            "currency":{"symbol":"Rs","affix":"prefix"},"tip_amount":[20,30],"default_tip_amount":20}}}"""
        // A single pill that asks for the default tip through default_tip_flag and carries no
        // amount.
        val activity = openOrder("""{"type":"rider_tip_snippet","rider_tip_snippet":{"title":{"text":"Tip your delivery partner"},
            "tip_buttons":[{"text":"Add a tip","click_action":{"type":"open_tip_cart","open_tip_cart":{"default_tip_flag":true}}}]}}""") as CrystalActivityV2
        tap(activity, "Add a tip")
        var sheet: TipsCartBottomSheet? = null
        waitUntil("the tip sheet") {
            sheet = activity.supportFragmentManager.fragments.flatMap { views(it) }.filterIsInstance<TipsCartBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        val row = sheet!!.requireView()
        // Re-reads the total view on every call because the sheet can rebuild its rows;
        // singleOrNull yields null when the view is absent or repeated.
        val total = { views(row).singleOrNull { it.id == R.id.total } as TextView? }
        // The served default of 20 must show in the total before the reset is tapped.
        waitUntil("the default tip in the sheet's tip row") { total()?.let { it.isShown && it.text.contains("20") } == true }

        // the tip row's reset
        views(row).single { it.id == R.id.reset_button }.let { check(it.isShown && it.isClickable && it.isEnabled); it.performClick() }
        // The reset must trigger a second tip_call request, and the wait also needs the refresh
        // progress hidden so that the sheet has finished redrawing.
        waitUntil("the tip cart fetched again") {
            server.requests.count { it.startsWith("/v2/order/tip_call.json") } == 2 && !row.findViewById<View>(R.id.refreshProgressContainer).isShown
        }
        // One more second lets any late redraw happen before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The latest tip_call must ask for tip_amount=0.00, and the request string doubles as the
        // failure message.
        assertTrue(server.requests.last { it.startsWith("/v2/order/tip_call.json") }, server.requests.last { it.startsWith("/v2/order/tip_call.json") }.contains("tip_amount=0.00"))
        // The hidden total shows that the default of 20 was not re-applied after the reset.
        assertFalse("the default tip came back: ${total()?.text}", total()?.isShown == true)
    }

    /**
     * The Fragment counterpart of views(View): a fragment followed by all its descendants through
     * child fragment managers.
     */
    private fun views(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { views(it) }

    @Test
    fun aCancelledOrdersCardShowsOnlyTheButtonsOfItsNewAnswer() {
        // The actions endpoint answers with a replacement card that has the same ORDER_CARD
        // identifier, a new title and no buttons.
        server.answers["/order/crystal/actions"] = """{"response":{"items":[{"type":"crystal_snippet_type_2","snippet_config":{"identifier":"ORDER_CARD"},
            "crystal_snippet_type_2":{"title":{"text":"Order LQ-88301 cancelled"}}}]}}"""
        val share = """{"type":"share","share":{"text":"Track my order LQ-88301"}}"""
        val copy = """{"type":"copy_to_clipboard","copy_to_clipboard":{"text":"LQ-88301"}}"""
        // postback_params is a JSON string nested inside the JSON.
        val cancel = """{"type":"call_crystal_actions_api","call_crystal_actions_api":{"postback_params":"{}","get_params":"action=cancel_order"}}"""
        val activity = openOrder("""{"type":"crystal_snippet_type_2","snippet_config":{"identifier":"ORDER_CARD"},
            "crystal_snippet_type_2":{"title":{"text":"Order LQ-88301"},"left_button":${button("Share order", share)},
            "middle_button":${button("Copy order ID", copy)},"right_button":${button("Cancel order", cancel)}}}""")
        tap(activity, "Cancel order")
        // Finds the card view that encloses the new title by walking up its parents.
        val card = generateSequence(shown(activity, "Order LQ-88301 cancelled") as View) { it.parent as? View }.filterIsInstance<CrystalSnippetType2View>().first()
        // Exactly one actions call was made for the single tap.
        assertEquals(1, server.requests.count { it.startsWith("/v2/order/crystal/actions") })
        // No shown ZButton remains on the replaced card, so the share, copy and cancel buttons of
        // the first answer were not carried over.
        assertEquals(emptyList<String>(), views(card).filter { it is ZButton && it.isShown }.map { (it as ZButton).text.toString() })
    }
}
