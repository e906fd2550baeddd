/*
 * Opens the gold cart through DeepLinkRouter with a red_cart link for plan 51 at 1490, after
 * signing a user in, initialising the order SDK and setting a location, and checks what the cart
 * sheet shows against ServedApi answers. The cart lives in a DialogFragment, so every lookup goes
 * through the sheet's window, and waitForTexts polls until all expected strings are visible. Tests
 * change entries in the answers map mid-run to steer later requests, then check the paths and
 * parameters recorded in api.requests. The tests run on a 1200dp-tall screen, and nothing scrolls,
 * so every expected text must be visible at that height.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import com.application.zomato.routers.DeepLinkRouter
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.NewCartButton
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The gold cart: its plan carousel, and its failure panel and empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class GoldCartPlansTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened, in order; close destroys them from last to first.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Assigned by open; close expects it to be set.
     */
    private lateinit var api: ServedApi

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * The view itself followed by all its descendants, in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text views shown on the cart's sheet, or on its pay button only. */
    private fun shown(cart: FragmentActivity, payButton: Boolean = false): List<TextView> {
        // The cast, requireDialog and !! throw when the sheet is not up yet, instead of returning
        // an empty list.
        val sheet = (cart.supportFragmentManager.findFragmentByTag("CyraTixFragment") as DialogFragment).requireDialog().window!!.decorView
        // With payButton, only the subtree of the first NewCartButton is searched, so a price that
        // also shows in the carousel counts only if the button shows it.
        return views(if (payButton) views(sheet).first { it is NewCartButton } else sheet).filterIsInstance<TextView>().filter { it.isShown }
    }

    /**
     * On failure, the AssertionError lists the texts shown at that moment, read once more, with
     * the wait's own error as its cause.
     */
    private fun waitForTexts(cart: FragmentActivity, vararg wanted: String, payButton: Boolean = false) =
        runCatching { api.waitFor { shown(cart, payButton).map { it.text.toString() }.takeIf { it.containsAll(wanted.toList()) } } }
            .getOrElse { throw AssertionError("shown: ${shown(cart, payButton).map { it.text }}", it) }

    private fun open(answers: MutableMap<String, String>): FragmentActivity {
        api = ServedApi(answers)
        // Writes uid 7 and its token into application_settings; commit is synchronous, so both are
        // stored before the cart starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        // Initialises the order SDK directly, with no splash screen in the path.
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        // The link goes in the uri extra with isSourceInApp set, as an in-app navigation, not as
        // intent data.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://red_cart?plan_id=51&amount=1490").putExtra("isSourceInApp", true)).also { screens += it }.setup().get()
        // The router's first started activity is taken as the cart's intent, without checking its
        // class.
        val intent = shadowOf(router).nextStartedActivity
        return Robolectric.buildActivity(CyraTixActivity::class.java, intent).also { screens += it }.setup().get()
    }

    /** Taps the first clickable view at or above the shown [text] (on [root], else the cart's sheet). */
    private fun tap(cart: FragmentActivity, text: String, root: View? = null) =
        api.waitFor { generateSequence<View>((root?.let { views(it).filterIsInstance<TextView>().filter { v -> v.isShown } } ?: shown(cart))
            .firstOrNull { it.text.toString() == text }) { it.parent as? View }.firstOrNull { it.isClickable }?.takeIf { it.isEnabled } }.performClick()

    @Test
    fun theOtherPlanShowsAndATapOnItRecalculatesTheCartForIt() {
        // Starts on plan 51; the answer is swapped to cart(52) before the tap, so the
        // recalculation returns the 12-month cart.
        val answers = mutableMapOf(INIT, DEFAULT_METHOD, "red/calculate_cart" to cart(51))
        val cart = open(answers)
        // The carousel shows both plans, each with its price.
        waitForTexts(cart, "3 months", "HUF 1,490", "12 months", "HUF 4,990")
        waitForTexts(cart, "Pay for 3 months Gold", "HUF 1,490", payButton = true)

        answers["red/calculate_cart"] = cart(52)
        tap(cart, "12 months")
        val sent = api.waitFor { api.requests.lastOrNull { it.contains("red/calculate_cart") && it.contains("plan_id=52") } }
        // The plan's click action carries its plan_id and the amount without the comma, so picking
        // 52 sends amount=4990.
        assertTrue(sent, sent.contains("amount=4990"))
        waitForTexts(cart, "Pay for 12 months Gold", "HUF 4,990", payButton = true)
    }

    /** The failure panel shows over the cart; RETRY orders again, the other button picks a method that then pays. */
    @Test
    fun aFailedPurchaseShowsThePanelWhoseButtonsRetryOrPayWithAnotherMethod() {
        val answers = mutableMapOf(INIT, DEFAULT_METHOD, "red/calculate_cart" to cart(51), "sdk/get_payment_methods_v3" to OPTIONS)
        val cart = open(answers)
        // purchase_init has no answer here, and the panel that follows is expected to carry a 404
        // failure message.
        tap(cart, "Pay for 3 months Gold")
        waitForTexts(cart, "Payment failed", "RETRY", "Change payment method")
        assertTrue(shown(cart).map { it.text }.toString(), shown(cart).any { it.text.contains("API Failure with code 404") })
        // No "3 months" text may be visible while the panel is up.
        assertTrue(shown(cart).none { it.text.toString() == "3 months" })
        tap(cart, "RETRY")
        // Waits for exactly two purchase_init requests: the first attempt plus the retry.
        api.waitFor { api.requests.count { it.contains("red/purchase_init") }.takeIf { it == 2 } }

        // Drains any activities already started for a result, so the next wait sees only the one
        // that Change payment method opens.
        while (shadowOf(cart).nextStartedActivityForResult != null) continue
        tap(cart, "Change payment method")
        val started = api.waitFor { shadowOf(cart).nextStartedActivityForResult }
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java, started.intent).also { screens += it }.setup().get()
        // The wallet is looked up on the picker's window, not on the cart's sheet.
        tap(cart, "Zomato Money", options.window.decorView)
        // Changed before the result is delivered, so the cart's requests after the pick see a
        // pending purchase and the wallet as the default method.
        answers["red/purchase_init"] = """{"response":{"status":"pending","order_id":"o-51","payments_hash":"h-51"}}"""
        // the kit's server now answers with the picked method as the user's
        answers["sdk/get_user_default_payment"] = """{"response":{"user_preferred_payment":{"payment_method_type":"wallet",
            "payment_method_id":5,"display_text":"Zomato Money","status":1,"default_payment_object":{"wallet":{"wallet_id":5,"status":1}}}}}"""
        // The picker's result is handed to the cart by hand, since Robolectric does not pass it
        // between activities.
        shadowOf(cart).receiveResult(started.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        waitForTexts(cart, "Zomato Money", "Pay for 3 months Gold", payButton = true)
        tap(cart, "Pay for 3 months Gold")
        val paid = api.waitFor { api.requests.firstOrNull { it.contains("sdk/make_payment") } }
        // The payment request must carry the picked wallet's type and id 5.
        assertTrue(paid, paid.contains("payment_method_type=wallet") && paid.contains("payment_method_id=5"))
    }

    /** The status check answers pending with no checks left while the user is away from the cart. */
    @Test
    fun aPendingPaymentWithNoChecksLeftShowsThePanelWhenTheUserComesBack() {
        // purchase_getstatus answers pending with retry_count 0, the case of no checks left.
        val answers = mutableMapOf(INIT, "red/calculate_cart" to cart(51),
            "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"wallet",
            "payment_method_id":5,"display_text":"Zomato Money","status":1,"default_payment_object":{"wallet":{"wallet_id":5,"status":1}}}}}""",
            "red/purchase_init" to """{"response":{"status":"pending","order_id":"o-51","payments_hash":"h-51"}}""",
            "sdk/make_payment" to """{"response":{"status":"success"}}""",
            "red/purchase_getstatus" to """{"response":{"status":"pending","retry_count":0}}""")
        val cart = open(answers)
        tap(cart, "Pay for 3 months Gold")
        api.waitFor { api.requests.firstOrNull { it.contains("sdk/make_payment") } }
        // The cart is paused and stopped before the status check, so the answer arrives while the
        // page is in the background.
        screens.last().pause().stop()
        api.waitFor { api.requests.firstOrNull { it.contains("red/purchase_getstatus") } }
        // Advances the main looper's clock by one second, which runs work that was posted with a
        // delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The panel is expected only once the cart is started and resumed again.
        screens.last().start().resume()
        waitForTexts(cart, "Payment failed", "RETRY")
    }

    @Test
    fun aCartThatFailsToLoadSaysSoOnThePage() {
        // No calculate_cart answer is served, so loading the cart fails and the generic error
        // string is expected on the sheet.
        val cart = open(mutableMapOf(INIT, DEFAULT_METHOD))
        waitForTexts(cart, app.getString(com.application.zomato.R.string.error_generic))
    }

    private companion object {
        /**
         * One wallet method with id 5, the only choice on the picker.
         */
        val OPTIONS = """{"response":{"sections":[{"section_title":"Wallets","data":[{"action":"select",
            "payment_method_object":{"id":5,"type":"wallet","display_text":"Zomato Money","status":1}}]}]}}"""
        val INIT = "sdk/init" to """{"status":"success"}"""
        val DEFAULT_METHOD = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"upi",
            "payment_method_id":3,"display_text":"Asha's UPI","status":1,"default_payment_object":{"upi_option":{"upi_id":3}}}}}"""

        /**
         * Builds one carousel item: the state name picks which state_config block is filled, and
         * the click action's amount drops the comma, so 4,990 becomes 4990.
         */
        fun plan(id: Int, title: String, price: String, selected: Int) = (if (id == selected) "selected" else "unselected").let { state ->
            """{"id":"$id","state":"$state","state_config":{"$state":{"title":{"text":"$title"},"subtitle1":{"text":"HUF $price"},
            "click_action":{"type":"pro_refresh_cart","pro_refresh_cart":{"plan_id":"$id","amount":"${price.replace(",", "")}"}}}}}"""
        }

        /** The cart calculated for plan 51 (3 months) or 52 (12 months). */
        fun cart(selected: Int): String {
            // Any id other than 51 gives the 12-month plan at 4,990.
            val (title, price) = if (selected == 51) "3 months" to "1,490" else "12 months" to "4,990"
            // Both plans are always listed, and only their states differ; the checkout button and
            // payment amount follow the selected plan.
            return """{"response":{"status":"success","response":{"cart_items":[
                {"layout_config":{"snippet_type":"plan_widget_snippet_type_3","layout_type":"carousel"},"plan_widget_snippet_type_3":{"items":[
                ${plan(51, "3 months", "1,490", selected)},${plan(52, "12 months", "4,990", selected)}]}}],
                "checkout_button":{"right_button":{"title":{"text":"HUF $price"},"subtitle2":{"text":"Pay for $title Gold"}}},
                "payment_sdk_data":{"country_id":1,"amount":"${price.replace(",", "")}","online_payments_flag":"1",
                "user_details":{"is_phone_verified":1,"phone":"912345678"}}}}}"""
        }
    }
}
