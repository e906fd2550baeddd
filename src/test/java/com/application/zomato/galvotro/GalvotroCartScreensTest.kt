/*
 * Tests the ticket cart started from CartActivityInitModel(12). The first test drives the cart's
 * error methods directly. showError raises a toast until showAlert makes the gateway_failure panel
 * visible; after that, further errors add no toast. The second test serves the cart's JSON through
 * LocalApiServer and polls the main looper until the payment button's label appears. It then taps
 * the button and checks the chooser intent the cart starts. Every controller built is kept in
 * screens, so the @After method can tear them down along with the server.
 */
package com.application.zomato.galvotro

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.viewcontroller.CartActivity
import com.application.zomato.login.LocalApiServer
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowToast

/** The ticket cart's payment failure panel and the errors it keeps from stacking on it. */
@RunWith(RobolectricTestRunner::class)
class GalvotroCartScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Null unless the test started a server, so close stops it only when one exists.
     */
    private var server: LocalApiServer? = null
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Tears down the newest screen first. runCatching keeps one failed teardown from skipping
        // the rest and the server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    @Test
    fun anErrorIsToastedUntilThePaymentFailurePanelShows() {
        val intent = Intent(app, CartActivity::class.java).putExtra("init_model", CartActivityInitModel(12))
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        val panel = activity.findViewById<View>(R.id.gateway_failure)!!
        // The failure panel starts hidden.
        assertEquals(View.GONE, panel.visibility)

        activity.showError("Seats ran out")
        assertEquals("Seats ran out", ShadowToast.getTextOfLatestToast())

        activity.showAlert(null, "Payment failed", null, null)
        assertEquals(View.VISIBLE, panel.visibility)
        activity.showError("Try again")
        // Still one toast: once the panel is visible, "Try again" is not toasted.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun theFirstCartLoadPaysTheTotalInTheServedEventsCurrency() {
        // The route names event 12, which matches the CartActivityInitModel(12) below.
        server = LocalApiServer().apply {
            answers["galvotro/event/12/cart"] = """{"status":"success","event":{"name":"Zomaland","currency":"₹","currency_affix":"prefix",
                "ticket_items":[{"ticket_id":5,"title":"Day pass","quantity":1,"price":500.0,"price_formatted":"₹500","max_count":4}]}}"""
        }
        // Stores a logged-in user before the activity is built, so the cart's first load runs with
        // a uid and access token.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        val intent = Intent(app, CartActivity::class.java).putExtra("init_model", CartActivityInitModel(12))
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { screens += it }.setup().get()
        // Returns the first shown TextView whose text matches exactly, searching depth first, or
        // null.
        fun find(v: View, text: String): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        // The 10 s limit is wall-clock time. Each pass also moves the main looper on 50 ms so
        // posted work and responses can run.
        val deadline = System.currentTimeMillis() + 10_000
        var label = find(activity.window.decorView, "Choose a payment method")
        while (label == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            label = find(activity.window.decorView, "Choose a payment method")
        }
        // A missing label fails with the requests made so far, to show whether the cart was ever
        // asked for.
        var tapped: View = label ?: error("no cart button; requests: ${server!!.requests}")
        // Climbs from the label to the first clickable ancestor. That ancestor must be enabled
        // before it is tapped.
        while (!tapped.isClickable) tapped = tapped.parent as View
        assertTrue(tapped.isEnabled)
        tapped.performClick()
        // Here the chooser comes from the plain started-activity queue, not the for-result queue.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(SelectSavedPaymentMethodsActivity::class.java.name, chooser.component!!.className)
        // Pins the sub_total extra the cart hands the chooser, here "₹0", built from the served
        // event currency.
        assertEquals("₹0", chooser.getStringExtra("sub_total"))
    }
}
