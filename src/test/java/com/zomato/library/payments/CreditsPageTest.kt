/*
 * Opens the credits page the way a deep link does and checks that one stubbed wallet reply renders
 * as the balance, both transactions and the earn row. The test marks the user as signed in through
 * shared preferences and gives the shared location manager a location. It then starts the deep
 * link router and opens whatever activity the router started. Every opened controller goes into
 * screens so close can tear it down, and the location field is reset so later tests start without
 * one.
 */
package com.zomato.library.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.routers.DeepLinkRouter
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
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
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** The credits page that the `credits` link opens for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class CreditsPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Holds the stubbed API server so close can shut it even when the test fails first.
     */
    private var server: ApiServer? = null

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Destroys screens newest first; runCatching keeps one failing teardown from skipping the
        // rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        // The location manager is shared across tests, so its location is cleared again here.
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is recorded before setup, so close still destroys it when setup itself
     * throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @Test
    @Config(qualifiers = "h1200dp")
    fun theCreditsPageShowsTheBalanceTheTransactionsAndTheEarnRow() {
        // Stores a uid of 42 and its access token, the signed-in state the credits link needs.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        server = ApiServer(mapOf("payments/get_zomato_wallet.json" to """{"response": {"has_more": 0, "page": "1",
            "can_apply_referral_promo": true,
            "wallets": [{"wallet": {"wallet_id": 3, "wallet_type": "zomato_wallet", "balance": 250, "currency": "₹"}}],
            "transactions": [
              {"transaction": {"transaction_type": "Purchase", "display_text": "Order at Cafe Lota", "added_on": "1700000000", "display_amount": "- ₹100"}},
              {"transaction": {"transaction_type": "Refund", "display_text": "Referral bonus", "added_on": "1690000000", "display_amount": "+ ₹50"}}]}}"""))
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://credits").putExtra("isSourceInApp", true))
        // The router does not show the page itself; it starts another activity, and that intent is
        // replayed here as a real screen.
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = open(Class.forName(next.component!!.className) as Class<Activity>, next)
        // The balance 250 with currency ₹ is expected as ₹250, while transaction amounts appear
        // exactly as the reply's display_amount strings.
        val wanted = listOf("₹250", "Order at Cafe Lota", "- ₹100", "Referral bonus", "+ ₹50",
            app.getString(R.string.payment_want_more_credits))
        val end = System.currentTimeMillis() + 10_000
        // The reply arrives on another thread, so the loop runs 50 ms of main looper time and
        // sleeps briefly, for at most 10 s, until every wanted text is on screen.
        while (!texts(page.window.decorView).containsAll(wanted) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // On failure the message lists what was on screen and what the server received.
        assertTrue("${texts(page.window.decorView)}; requests: ${server?.requests}", texts(page.window.decorView).containsAll(wanted))
    }

    /**
     * Collects the text of every shown TextView under view, depth first; hidden views and views
     * that are not text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
