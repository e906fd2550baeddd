/*
 * Drives the nutrition pages end to end under Robolectric. Each test gives an ApiServer a map of
 * request path to canned JSON, opens a page by passing a link through DeepLinkRouter, and then
 * polls the view tree until the served text shows. route builds the router, takes the activity it
 * started, builds that as well, and records both controllers so close can tear them down newest
 * first. signIn stores a user id and token and sets a location through a reflected field; close
 * clears the location and shuts the server. Cart tests clear the shared NutritionCartManager
 * first, because its state outlives a single test.
 */
package com.zomato.library.nutrition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.nutrition.payment.PaymentConfirmationDialog
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import java.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.ApiServer

/** The nutrition pages that the server fills, opened from their links: order history, order summary, a product's media and add to cart, and the cart's place order countdown. */
@RunWith(RobolectricTestRunner::class)
class NutritionServedPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every built activity controller in build order; close walks it in reverse, so a page goes
     * before the router that opened it.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Stays null until a test creates a server, so close and waitFor's failure message also work
     * for a test without one.
     */
    private var server: ApiServer? = null

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** A stored user and a place, as after the start. */
    @Before
    fun signIn() {
        // commit, not apply, writes the values synchronously, so they are stored before any page
        // is built and reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // Each teardown is wrapped in runCatching, so a page that already finished or fails while
        // closing does not stop the others from closing.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle() // the closed pages' cart listeners end on the main thread
        // Closed only after the idle, so work the closing pages posted runs while the server is
        // still up.
        server?.close()
        // Reset so the location set in signIn does not carry into tests that share the location
        // manager.
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The router only forwards: its next started intent names the target page by class, which is
     * loaded by name and taken through the full lifecycle with setup. If the router started
     * nothing, next is null and the call fails.
     */
    private fun route(link: String): FragmentActivity {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)).also { screens.add(it) }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, next).also { screens.add(it) }.setup().get()
    }

    /**
     * Depth-first list of a view and all its descendants, each parent before its children; a view
     * that is not a group contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls check for up to 10 seconds of wall time. Each round advances the main looper's clock
     * by 50 ms, runs what falls due, then sleeps 20 ms so work on other threads can progress. It
     * returns the first non-null result, and on timeout it fails with the server's logged
     * requests.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what; requests: ${server?.requests}")
    }

    /** The list row that shows [text]. */
    private fun row(activity: Activity, text: String): View = waitFor("\"$text\" not shown") {
        // Walks up from each shown matching text to the ancestor whose parent is a RecyclerView,
        // which is the list item itself; text outside any list yields null, and the wait goes on.
        views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOfOrNull { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
    }

    /**
     * One served list item: layout_config names the snippet type, and the key with that same name
     * holds its data; it is the only item in both the history and the summary answers.
     */
    private val snippet = """{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Order #5"}}}"""

    @Test
    fun theOrderHistoryShowsItsTitleAndOrders() {
        server = ApiServer(mapOf("dote/v1/order/history" to
            """{"status":"success","header":{"title":{"text":"Your orders"}},"items":[$snippet]}"""))
        val history = route("zomato://zhistory/nutrition")
        // row only succeeds for text inside a RecyclerView item, so this also requires the page's
        // header title to be drawn as a list row.
        row(history, "Your orders")
        row(history, "Order #5")
    }

    @Test
    fun theOrderSummaryShowsItsTitleAndRows() {
        server = ApiServer(mapOf("dote/v1/order" to
            """{"status":"success","header":{"title":{"text":"Order summary"}},"items":[$snippet]}"""))
        val summary = route("zomato://summary/5")
        row(summary, "Order summary")
        row(summary, "Order #5")
    }

    @Test
    fun aProductsStepperOpensItsSheetThatAddsItToTheCart() {
        // clearCart suspends, so it runs under runBlocking; starting from an empty shared cart
        // makes the count below exactly one.
        runBlocking { NutritionCartManager.clearCart() }
        server = ApiServer(mapOf(PRODUCT))
        val product = addWheyToTheCart()
        assertEquals(1, NutritionCartManager.cartModel.getTotalItemsInCart())
        // Lets the sheet's dismissal finish before the check that it has left the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(product.supportFragmentManager.fragments.none { it is NutritionCustomisationSheet })
    }

    /** Opens the product's page and adds it to the cart through its stepper's sheet. */
    private fun addWheyToTheCart(): FragmentActivity {
        val product = route("zomato://nutrition_product/5")
        // The stepper is searched only within the product's row, so the served type 7 snippet must
        // have rendered there.
        val stepper = views(row(product, "Whey Protein 1kg")).first { it is ZTextSnippetType7 }
        // button_add comes from the UI library's R, not this module's.
        stepper.findViewById<View>(com.zomato.ui.lib.R.id.button_add).performClick()

        val sheet = waitFor("no sheet") {
            // takeIf waits until the sheet has created its view, not merely until it has been
            // added.
            product.supportFragmentManager.fragments.filterIsInstance<NutritionCustomisationSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        val add = sheet.requireView().findViewById<View>(R.id.addToOrderButton)
        // The button is found at once but stays disabled for a while; the wait returns only once
        // it is enabled.
        waitFor("add to order stays disabled") { add.takeIf { it.isEnabled } }
        add.performClick()
        return product
    }

    /** Taps the first clickable view at or above the shown [text] in [root]. */
    private fun tap(root: () -> View, text: String) = waitFor("\"$text\" not shown") { target(root(), text) }.performClick()

    /** The first clickable view at or above the shown [text] in [root], if enabled. */
    private fun target(root: View, text: String) = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        ?.let { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }?.takeIf { it.isEnabled } }

    /**
     * A page's cart bar hears of a cart change only after every listener of the cart's events has taken it. A product
     * page that an earlier test closed cancelled its listener, whose end runs on the main thread; if that test ended
     * before it ran, the listener is left holding up every later change. Ends such listeners.
     */
    private fun endCancelledCartListeners() {
        // AbstractSharedFlow keeps one slot for each collector of the flow; reading them needs
        // reflection because the field is internal to kotlinx.
        val slots = Class.forName("kotlinx.coroutines.flow.internal.AbstractSharedFlow").getDeclaredField("slots").apply { isAccessible = true }
        // A SharedFlowSlot's cont field holds the continuation of a collector waiting for a value;
        // each cancelled one is run at once as a Runnable rather than left for the main looper.
        val listener = Class.forName("kotlinx.coroutines.flow.SharedFlowSlot").getDeclaredField("cont").apply { isAccessible = true }
        (slots.get(NutritionCartManager.busEventFlow) as Array<*>?)?.filterNotNull()?.mapNotNull { listener.get(it) as? CancellableContinuation<*> }
            ?.filter { it.isCancelled }?.forEach { (it as Runnable).run() }
    }

    @Test
    fun backingOutOfThePlaceOrderCountdownSendsNoOrder() {
        // Run before clearing the cart, so the clear's change is not held up behind a leftover
        // listener.
        endCancelledCartListeners()
        runBlocking { NutritionCartManager.clearCart() }
        // The cart answer gives an address and a payment block whose button reads Place order,
        // with confirmation_data time 4; the 4000 ms window below is that value in milliseconds.
        // The two sdk answers give a saved direct payment method.
        server = ApiServer(mapOf(PRODUCT, "dote/v1/cart" to """{"status":"success","meta_data":{"user_has_addresses":true},
            "delivery_address":{"id":11,"address":"12 Park Street"},
            "payment_sdk_data":{"country_id":1,"amount":"1200","online_payments_flag":"1",
              "user_details":{"is_phone_verified":1,"phone":"912345678","user_name":"Asha"},
              "cart_button_data":{"right_button":{"title":{"text":"1,200"},"subtitle2":{"text":"Place order"}},
                "confirmation_data":{"button":{"text":"Cancel"},"time":4}}}}""",
            "sdk/init" to """{"status":"success"}""",
            "sdk/get_user_default_payment" to """{"response":{"is_direct_payment":true,"user_preferred_payment":{"payment_method_type":"upi",
              "payment_method_id":3,"display_text":"Asha's UPI","status":1,"default_payment_object":{"upi_option":{"upi_id":3}}}}}"""))
        val product = addWheyToTheCart()
        // View cart is looked up in the product page's own window, where the cart bar shows after
        // the add.
        tap({ product.window.decorView }, "View cart")
        // The cart opens as a dialog fragment added under this tag on the product page.
        val cart = waitFor("no cart") { product.supportFragmentManager.findFragmentByTag("NutritionCartBottomSheet") as? DialogFragment }

        ShadowChoreographer.setPaused(true) // the countdown's frames come only as the test's time passes
        tap({ cart.requireDialog().window!!.decorView }, "Place order")
        // getLatestDialog is Robolectric's record of the newest dialog; it must be the countdown
        // dialog, and it must be showing.
        val countdown = waitFor("no countdown") { ShadowDialog.getLatestDialog()?.takeIf { it is PaymentConfirmationDialog && it.isShowing } }
        // Measured on the looper's clock, which waitFor advances by 50 ms each round.
        val timeUp = SystemClock.uptimeMillis() + 4000
        countdown.onBackPressed()
        assertFalse(countdown.isShowing)
        // Waits one second past the countdown's end, so a countdown that kept running after back
        // would have had time to send; no order/place request may appear.
        waitFor("the countdown's time to pass") { (SystemClock.uptimeMillis() > timeUp + 1000).takeIf { it } }
        assertEquals(emptyList<String>(), server!!.requests.filter { "order/place" in it })
    }

    @Test
    fun aTipPickedAsTheRefreshedCartComesBackIsSent() {
        endCancelledCartListeners()
        runBlocking { NutritionCartManager.clearCart() }
        server = ApiServer(mapOf(PRODUCT, "dote/v1/cart" to """{"status":"success","meta_data":{"user_has_addresses":true},
            "delivery_address":{"id":11,"address":"12 Park Street"},
            "sections":[{"type":"dote_cart_tip_section","title":{"text":"Tip your rider"},"pill_buttons":[{"text":"Tip 20","amount":20},{"text":"Tip 30","amount":30}]}],
            "payment_sdk_data":{"country_id":1,"amount":"1200","online_payments_flag":"1",
              "user_details":{"is_phone_verified":1,"phone":"912345678","user_name":"Asha"},
              "cart_button_data":{"right_button":{"title":{"text":"1,200"},"subtitle2":{"text":"Place order"}}}}}""",
            "sdk/init" to """{"status":"success"}""",
            "sdk/get_user_default_payment" to """{"response":{"is_direct_payment":true,"user_preferred_payment":{"payment_method_type":"upi",
              "payment_method_id":3,"display_text":"Asha's UPI","status":1,"default_payment_object":{"upi_option":{"upi_id":3}}}}}"""))
        val product = addWheyToTheCart()
        tap({ product.window.decorView }, "View cart")
        val cart = waitFor("no cart") { product.supportFragmentManager.findFragmentByTag("NutritionCartBottomSheet") as? DialogFragment }
        // Place order showing in the cart dialog means the served cart has loaded.
        waitFor("the cart never loads") { cart.dialog?.window?.decorView?.let { views(it) }?.firstOrNull { it is TextView && it.isShown && it.text.toString() == "Place order" } }

        // A lambda, so each tap reads the dialog's views as they are at that moment.
        val sheet = { cart.requireDialog().window!!.decorView }
        tap(sheet, "Tip 20")
        // The app runs step by step until the refreshed cart has come back and its payment method is being asked
        // for: the loaded cart still shows, and the user picks another tip.
        val asked = server!!.requests.size
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (server!!.requests.drop(asked).none { "get_user_default_payment" in it }) {
            if (System.currentTimeMillis() > end) throw AssertionError("the cart never refreshes; requests: ${server!!.requests}")
            // runOneTask steps the main looper one message at a time, so the loop stops as soon as
            // the payment method request appears, before later messages handle its answer; when
            // the looper is idle, it sleeps so other threads can reply.
            if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        }
        // The refresh that the first pick started must carry total_tip 20.
        assertTrue(server!!.requests.drop(asked).any { "dote/v1/cart" in it && "\"total_tip\":20" in it })
        // target runs without waiting, so Tip 30 must already be shown and enabled at this exact
        // step, or the !! fails.
        target(sheet(), "Tip 30")!!.performClick()
        // The second pick, made while the earlier refresh was still in flight, must still reach a
        // later cart request.
        waitFor("no cart request with the new tip") { server!!.requests.firstOrNull { "dote/v1/cart" in it && "\"total_tip\":30" in it } }
    }

    @Test
    fun aDefaultFlavourShowsItsNestedSizesInTheSheet() {
        runBlocking { NutritionCartManager.clearCart() }
        // Chocolate comes unselected, so it is the default flavour; its sizes are nested under it.
        server = ApiServer(mapOf("dote/v1/product" to PRODUCT.second.replace(""""cost":1200.0""", """"cost":1200.0,"properties_data":{
            "display_data":{"title":{"text":"Flavour"}},"items":[{"display_data":{"title":{"text":"Chocolate"}},
            "properties_data":{"display_data":{"title":{"text":"Size"}},"items":[{"variant_id":51,"selected":1,
            "display_data":{"title":{"text":"1 kg"}}}]}}]}""")))
        val product = route("zomato://nutrition_product/5")
        val stepper = views(row(product, "Whey Protein 1kg")).first { it is ZTextSnippetType7 }
        stepper.findViewById<View>(com.zomato.ui.lib.R.id.button_add).performClick()
        val sheet = waitFor("no sheet") {
            product.supportFragmentManager.fragments.filterIsInstance<NutritionCustomisationSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        waitFor("the nested \"Size\" options not shown") {
            // Only the nested group's title is looked for; its options are not checked.
            views(sheet.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Size" }
        }
    }

    @Test
    fun aProductWithAVideoShowsItsMediaCarousel() {
        // Inserts a media_items list with one video, aspect_ratio 1.5, before the product's items.
        server = ApiServer(mapOf("dote/v1/product" to PRODUCT.second.replace("\"items\":[",
            "\"media_items\":[{\"type\":\"media\",\"media\":{\"url\":\"http://localhost:8080/whey.mp4\",\"aspect_ratio\":1.5}}],\"items\":[")))
        val product = route("zomato://nutrition_product/5")
        row(product, "Whey Protein 1kg")
        val pager = product.findViewById<View>(R.id.viewpager_photos)
        // Waits for the carousel to be laid out with a height, not just attached.
        waitFor("the carousel stays flat") { pager.takeIf { it.isShown && it.height > 0 } }
        // Height is width divided by the aspect ratio, truncated by toInt: a 300 px wide pager
        // must be 200 px tall.
        assertEquals((pager.width / 1.5).toInt(), pager.height)
    }

    @Test
    fun aProductWhoseStepperIsPlainlyEnabledShowsItsRows() {
        // Adds an explicit enabled state to the stepper; the add button must still show.
        server = ApiServer(mapOf("dote/v1/product" to PRODUCT.second.replace("\"stepper\":{\"count\":0,", "\"stepper\":{\"count\":0,\"state\":{\"type\":\"enabled\"},")))
        val product = route("zomato://nutrition_product/5")
        val stepper = views(row(product, "Whey Protein 1kg")).first { it is ZTextSnippetType7 }
        assertTrue(stepper.findViewById<View>(com.zomato.ui.lib.R.id.button_add).isShown)
    }

    private companion object {
        /**
         * A path-to-JSON pair, so tests can put it straight into the server's map or edit its
         * second half. The single text_snippet_type_7 row has a stepper at count 0, whose click
         * opens the menu item sheet for sku 5, variant 51, cost 1200.
         */
        val PRODUCT = "dote/v1/product" to """{"status":"success","items":[
            {"layout_config":{"snippet_type":"text_snippet_type_7"},"text_snippet_type_7":{"title":{"text":"Whey Protein 1kg"},
              "stepper":{"count":0,"click_action":{"type":"nutrition_menu_item_sheet_action",
                "nutrition_menu_item_sheet_action":{"menu_item":{"sku_id":5,"variant_id":51,"cost":1200.0}}}}}}]}"""
    }
}
