/*
 * Runs the food cart under Robolectric against a local API server. openTheCart serves a menu with
 * one dish sold by weight, a bill and the payment kit's default method. It then follows the order
 * deep link into the menu-cart screen, adds the dish, taps checkout, waits for the first bill
 * request and hands back the cart container. Each test varies the bill through its extra JSON and
 * cart sections, acts on one cart row, and checks either the views or the request paths the server
 * recorded. The payment kit's static service is saved before each test and restored in close,
 * which also clears the analytics instance and stored location and destroys every recorded
 * controller, newest first.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.core.LocationController
import app.menucart.listeners.OrderCancelDialog
import app.location2.ZomatoLocationManager
import app.util3.PaymentsSdkState
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import crystal.tracking.CrystalAnalytics
import java.net.URLDecoder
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
import org.robolectric.shadows.ShadowDialog

/** The food cart opened from a restaurant's order link (as FoodOrderJobTest does): its bill requests, rows and address card. */
@RunWith(RobolectricTestRunner::class)
class FoodCartJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Handle on PaymentsSdkState's static globalService field; get(null) and set(null, …) read and
     * write it because it is static.
     */
    private val serviceField = PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }
    private var previousService: Any? = null

    @Before
    fun serve() {
        // Saved before anything runs, so close can put back the value the test began with.
        previousService = serviceField.get(null)
        server = LocalApiServer()
    }

    @After
    fun close() {
        // Screens are destroyed before the service is restored and the server stops. Each is
        // wrapped in runCatching, so one failing teardown does not stop the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        CrystalAnalytics.instance = null
        serviceField.set(null, previousService)
        server.stop()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Bill requests, URL-decoded so their JSON can be matched as typed: an encoded
     * %22quantity%22%3A2 reads "quantity":2.
     */
    private fun bills() = server.requests.filter { it.startsWith("/v2/order/new_cart.json") }.map { URLDecoder.decode(it, "UTF-8") }

    /**
     * Polls the check with 20 ms of real sleep for off-thread work and 20 ms of virtual
     * main-looper time for posted work, failing after 10 s of wall time with every recorded
     * request.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Pre-order search for the first view whose id's resource entry name is name. Subtrees that
     * are not VISIBLE are skipped, and ids without an entry are passed over by runCatching.
     */
    private fun shown(view: View, name: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /** A dish that the menu sells by weight (its "weight" limit). */
    private val menu = """{"restaurant":{"id":5174,"name":"Tasca","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Pratos",
        "items":[{"item":{"id":"i1","name":"Arroz de Pato","price":14.0,"type":"dish","visible":1,"weight":{"value":0.5}}}]}}]}}]}"""

    /** The bill, with its totals; [sections] are the cart's sections besides the dish. */
    private fun bill(extra: String, sections: String = "") = """{"response":{"status":"success","cart_sections":["cartItem"$sections],
        "order":{"total":[{"item_name":"Total","total_cost":28.0}],"subtotal2":[{"item_name":"Subtotal","total_cost":28.0}]},
        "user_info_data":{"user_details":{"delivery_alias":"Asha","is_phone_verified":true}},
        "delivery_address":{"id":11,"place":{"o2_serviceablity":true}},$extra
        "payments_data":{"amount":28.0,"online_payments_flag":1}}}"""

    /** From the order link, the user adds the dish and opens the cart from checkout; returns the cart's view. [method]: the kit's default method. */
    private fun openTheCart(billAnswer: String, method: String = """"upi","payment_method_id":3,"display_text":"Asha's UPI""""): View {
        // Answers are keyed without the /v2 prefix that the recorded requests carry. method is
        // pasted right after payment_method_type, so the default yields the type upi,
        // payment_method_id 3 and that method's display text.
        server.answers["/order/menu.json/5174"] = menu
        server.answers["/order/new_cart.json"] = billAnswer
        // the payment kit's answer: the user's default method
        server.answers["/sdk/get_user_default_payment"] = """{"response":{"user_preferred_payment":{"payment_method_type":$method,"status":1}}}"""
        // commit writes at once, so the stored user id and token are in place before any screen is
        // built.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5174").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router records the menu-cart intent it starts; the test builds that screen itself
        // from the intent.
        val menuPage = shadowOf(router).nextStartedActivity
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, menuPage).also { screens += it }.setup().get()
        val root = activity.window.decorView
        waitUntil("the menu's dish") { shown(root, "dish_stepper") != null }
        // The add is the one inside the dish's stepper, not some other view with the same id name.
        shown(shown(root, "dish_stepper")!!, "button_add")!!.performClick()
        waitUntil("the checkout button") { shown(root, "menuButton") != null }
        shown(root, "menuButton")!!.performClick()
        // The first bill request marks the cart as open.
        waitUntil("the bill") { bills().isNotEmpty() }
        return activity.findViewById(R.id.cart_container)
    }

    @Test
    fun theCartsPlusAddsOneMoreOfTheDish() {
        val cart = openTheCart(bill(""))
        // dish_stepper is searched under the cart container, so this is the cart's row, not the
        // menu's.
        waitUntil("the cart's dish row") { shown(cart, "dish_stepper")?.let { shown(it, "button_add") } != null }
        shown(shown(cart, "dish_stepper")!!, "button_add")!!.performClick()
        // Decoded bills carry the cart's items as JSON, so the second add shows as quantity 2.
        waitUntil("the bill for two") { bills().any { it.contains("\"quantity\":2") } }
        // The row shows two once the new bill is in.
        waitUntil("the row's count of two") { (shown(cart, "dish_stepper")?.let { shown(it, "text_view_title") } as? TextView)?.text?.toString() == "2" }
    }

    @Test
    fun theAddressCardShowsWhereItDeliversAndItsChangeOpensTheAddressBook() {
        val cart = openTheCart(bill(""""header_view":{"title":{"text":"Delivering to Home - Rua das Flores 41"},
            "right_button":{"text":"Change","click_action":{"type":"deeplink","deeplink":{"url":"zomato://addressbook"}}}},"""))
        // The first shown view named title in the cart is taken as the address card's title.
        waitUntil("the address card") { (shown(cart, "title") as? TextView)?.text?.toString() == "Delivering to Home - Rua das Flores 41" }
        // openTheCart adds the menu-cart controller last, so the last entry of screens is that
        // screen.
        val activity = screens.last().get() as MenuCartActivity
        // Drains every started intent recorded so far, so the next one read is the one the Change
        // tap starts.
        while (shadowOf(activity).nextStartedActivity != null) continue
        shown(cart, "button")!!.performClick()
        // peek leaves the intent in place for the read just below.
        waitUntil("the link") { shadowOf(activity).peekNextStartedActivity() != null }
        val link = shadowOf(activity).nextStartedActivity
        // The deep link is handed to a router, whose own next start must be the address book
        // screen.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        assertEquals(UserAddressesActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCartWithATipSectionShowsItsPills() {
        // The tip data has three amounts and a prefix currency symbol, and "tip" is added to the
        // cart sections after the dish.
        val cart = openTheCart(bill(""""runnr_tip":{"title":"Tip your rider","tip_amount":[1,2,5],"currency":{"symbol":"€","affix":"prefix"}},""", ""","tip""""))
        // The tip card is below the dish: the user scrolls down to it.
        waitUntil("the cart's rows") { shown(cart, "recycler_view") != null }
        (shown(cart, "recycler_view") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        // The list was scrolled to its last row first, since a RecyclerView binds only rows near
        // its viewport.
        waitUntil("the tip card") { texts(cart).contains("Tip your rider") }
        // Each amount is expected with a plus sign and the prefix symbol, e.g. 5 as + €5.
        assertTrue(texts(cart).toString(), texts(cart).containsAll(listOf("+ €1", "+ €2", "+ €5")))
    }

    @Test
    fun theCartsPaymentRowShowsTheServedDefaultMethod() {
        val cart = openTheCart(bill(""))
        // The payment row's subtitle shows the display text of the default method served for the
        // kit.
        waitUntil("the payment row") { (shown(cart, "payment_subtitle") as? TextView)?.text?.toString() == "Asha's UPI" }
        // The default-payment request must carry the bill's amount of 28.0.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/v2/sdk/get_user_default_payment") && it.contains("amount=28.0") })
    }

    @Test
    fun aTypedPromoIsSentAsTheVoucherCodeAndItsRemovalIsReported() {
        val cart = openTheCart(bill(""""promo_code_data":{"state":"apply","title":{"text":"Apply coupon"}},""", ""","promo""""))
        val activity = screens.last().get() as MenuCartActivity
        // tap scrolls the cart's lists by 60 px each round it misses, until the row is shown and
        // clicked.
        waitUntil("the coupon row") { tap(cart, "Apply coupon") }
        // The promo page is started for a result, which is delivered by hand below.
        waitUntil("the promo page") { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == PromoActivity::class.java.name }
        val started = shadowOf(activity).nextStartedActivityForResult
        val promos = Robolectric.buildActivity(PromoActivity::class.java, started.intent).also { screens += it }.setup().get()
        // The subtree of promoEditText is searched for its first EditText, which gets the code.
        views(promos.promoEditText).filterIsInstance<EditText>().first().setText("LARGO15")
        tap(promos.promoEditText, promos.getString(R.string.apply))
        waitUntil("the promo page's result") { promos.isFinishing }
        // the server applies it: the cart shows it with its Remove
        server.answers["/order/new_cart.json"] = bill(""""promo_code_data":{"state":"applied","code":"LARGO15","title":{"text":"LARGO15 applied"},
            "right_button":{"text":"Remove"}},""", ""","promo"""")
        // The new answer is set before the result is delivered, so the bill request the result
        // triggers comes back with the code applied and a Remove button.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(promos).resultIntent)
        // The parameter either follows another after &, or opens the part of the recorded request
        // after a space. The & form does not match removed_voucher_code, which has no & right
        // before voucher_code.
        waitUntil("the bill with the code") { bills().any { it.contains("&voucher_code=LARGO15") || it.contains(" voucher_code=LARGO15") } }
        waitUntil("Remove") { tap(cart, "Remove") }
        // Removal must send both the removed code and the removal flag in one bill request.
        waitUntil("the bill without it") { bills().any { it.contains("removed_voucher_code=LARGO15") && it.contains("is_voucher_removed=1") } }
    }

    @Test
    fun useCreditsSendsTheCreditsFlag() {
        val cart = openTheCart(bill(""""zcredits_data":{"title":{"text":"Credits: €5"},"button":{"text":"Use credits",
            "click_action":{"type":"zcredit_action","zcredit_action":{"is_applied_credit":true}}}},""", ""","credits""""))
        waitUntil("the credits row") { tap(cart, "Use credits") }
        // Using credits must show as the credits flag set to 1 in a later bill request.
        waitUntil("the bill with credits") { bills().any { it.contains("apply_zomato_credits=1") } }
    }

    @Test
    fun removingTheLastDishClosesTheCartWithoutABillRequest() {
        val cart = openTheCart(bill(""))
        waitUntil("the cart's dish row") { shown(cart, "dish_stepper")?.let { shown(it, "button_remove") } != null }
        // Counted before the tap, since closing the cart must add no bill request to this count.
        val billsBefore = bills().size
        shown(shown(cart, "dish_stepper")!!, "button_remove")!!.performClick()
        waitUntil("the cart to close") { !cart.isShown }
        assertEquals(billsBefore, bills().size)
    }

    @Test
    fun theNotesRowTakesANoteThatGoesWithTheOrderAndItsCrossClearsIt() {
        // The notes section caps the note at 100 characters, and the default method is cash here.
        val cart = openTheCart(bill(""""special_instructions":{"cart_title":"Note for the restaurant","placeholder_text":"Add a note for the restaurant",
            "popup_title":"Your note for Tasca","max_text_length":100},"""), """"cash","payment_method_id":1,"display_text":"Cash"""")
        val activity = screens.last().get() as MenuCartActivity
        waitUntil("the notes row") { tap(cart, "Add a note for the restaurant") }
        waitUntil("the note sheet") { activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")!!.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Your note for Tasca"))
        // The sheet's first EditText gets the note, and its view named button submits it.
        views(sheet).filterIsInstance<EditText>().first().setText("No onions")
        shown(sheet, "button")!!.performClick()
        waitUntil("the note in its row") { texts(cart).contains("No onions") }
        // Place order: the cart's cancel window places the order when its time runs out.
        waitUntil("the cancel window") { ShadowDialog.getLatestDialog() is OrderCancelDialog || run { shown(cart, "checkout_button_bg")?.performClick(); false } }
        val window = ShadowDialog.getLatestDialog()
        // The window closes itself when its time runs out, which places the order.
        waitUntil("the cancel window's end") { !window.isShowing }
        // Requests are not decoded here, so the note is matched in its encoded form, with the
        // space as %20.
        waitUntil("the order") { server.requests.any { it.startsWith("/v2/order/make.json") && it.contains("special_instructions=No%20onions") } }
        shown(cart, "cross_icon")!!.performClick()
        waitUntil("the row without the note") { texts(cart).contains("Add a note for the restaurant") && !texts(cart).contains("No onions") }
    }

    @Test
    fun closingTheNoteSheetWhileTheKeyboardIsClosedLeavesItClosed() {
        val cart = openTheCart(bill(""""special_instructions":{"cart_title":"Note for the restaurant","placeholder_text":"Add a note for the restaurant",
            "popup_title":"Your note for Tasca","max_text_length":100},"""), """"cash","payment_method_id":1,"display_text":"Cash"""")
        val activity = screens.last().get() as MenuCartActivity
        waitUntil("the notes row") { tap(cart, "Add a note for the restaurant") }
        waitUntil("the note sheet") { activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")?.view != null }
        shown(activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")!!.requireView(), "close")!!.performClick()
        waitUntil("the sheet to close") { activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment") == null }
        // The shadow input method manager must report the soft keyboard as hidden after the sheet
        // closes.
        assertFalse(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun theNoteSheetStillTakesANoteAfterTheScreenTurns() {
        val cart = openTheCart(bill(""""special_instructions":{"cart_title":"Note for the restaurant","placeholder_text":"Add a note for the restaurant",
            "popup_title":"Your note for Tasca","max_text_length":100},"""), """"cash","payment_method_id":1,"display_text":"Cash"""")
        // The controller is kept rather than the activity, because recreate replaces the activity;
        // it is read from the controller again afterwards.
        val screen = screens.last()
        waitUntil("the notes row") { tap(cart, "Add a note for the restaurant") }
        waitUntil("the note sheet") { (screen.get() as MenuCartActivity).supportFragmentManager.findFragmentByTag("special_instruction_fragment")?.view != null }
        // The user turns the phone: the cart and its sheet are made again.
        screen.recreate()
        val activity = screen.get() as MenuCartActivity
        waitUntil("the note sheet again") { activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("special_instruction_fragment")!!.requireView()
        views(sheet).filterIsInstance<EditText>().first().setText("No onions")
        // Runs the main-thread work the text change posted before Submit's enabled state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val submitEnabled = shown(sheet, "button")!!.isEnabled
        assertTrue("sheet shows ${texts(sheet)}, Submit enabled: $submitEnabled", texts(sheet).contains("Your note for Tasca") && submitEnabled)
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the first clickable view at or above the shown text [text] under [root]; else scrolls the lists down to it, and is false. */
    private fun tap(root: View, text: String): Boolean {
        // Matches the exact, untrimmed text among shown TextViews. If none matches, every
        // RecyclerView under root scrolls down 60 px and false is returned, so a waitUntil around
        // tap keeps scrolling until the row shows.
        val touched = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: return false.also { views(root).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 60) } }
        // first throws if neither the text view nor any of its ancestors is clickable.
        generateSequence(touched) { it.parent as? View }.first { it.isClickable }.performClick()
        return true
    }

    /**
     * Texts of shown views only. isShown also checks ancestors, so a hidden parent hides every
     * text under it, and an EditText's typed text counts too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
