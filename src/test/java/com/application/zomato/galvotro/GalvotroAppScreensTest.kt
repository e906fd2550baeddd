/*
 * Opens the Galvotro event screens under Robolectric and checks what each one shows and what it
 * sends. The cart tests start GalvotroCartActivity with a GalvotroCartActionData extra and serve
 * JSON for each request path through ApiServer or ServedApi. They search the rendered view tree
 * with texts and find, then tap the nearest ancestor of a shown text that has a click listener.
 * The payment tests follow a fixed order: tap the cart button, build the chooser from the intent
 * the cart started for a result, tap a row there, hand the chooser's result back with
 * receiveResult, then tap the button again. The purchase request is checked only after that round
 * trip. The other tests check a screen's title or first view state, and check that the screen
 * finishes when started without its extra.
 */
package com.application.zomato.galvotro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.fragment.app.DialogFragment
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.galvotro.v2.GalvotroHomeActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import android.view.View
import com.application.zomato.R
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.data.OrderSummaryIM
import com.application.zomato.galvotro.viewcontroller.CartActivity
import com.application.zomato.galvotro.data.ShowsActivityIM
import com.application.zomato.galvotro.data.TicketActivityIM
import com.application.zomato.galvotro.data.tickets.Ticket
import com.application.zomato.galvotro.viewcontroller.OrderSummaryActivity
import com.application.zomato.galvotro.viewcontroller.ShowsActivity
import com.application.zomato.galvotro.viewcontroller.TicketActivity
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import payments.zomato.paymentkit.ApiServer

@RunWith(RobolectricTestRunner::class)
class GalvotroAppScreensTest {

    /**
     * Both are getters, so each read runs again. host builds a new, uncreated Activity every time
     * and is used only as a Context for the createIntent factories.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val host: Activity get() = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun theCartShowsTheSheetForTheEventAndClosesWithoutOne() {
        // shouldUsePaymentSDK = 0 selects the plain cart sheet. The retry test below passes 1 and
        // gets BottomSheetGalvotroPaymentCart instead.
        val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
        val intent = Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)
        val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java, intent).setup().get()
        // The activity adds its sheet under its own class name as the tag and passes the action
        // data on under "extra_data", so eventId 7 must come through unchanged.
        val sheet = activity.supportFragmentManager.findFragmentByTag("GalvotroCartActivity")!!
        assertEquals(7, (sheet.requireArguments().getSerializable("extra_data") as GalvotroCartActionData).eventId)
        assertFalse(activity.isFinishing)

        // A second activity built with no "extra" in its intent has no event to show, and it is
        // expected to finish during setup.
        assertTrue(Robolectric.buildActivity(GalvotroCartActivity::class.java).setup().get().isFinishing)
    }

    /**
     * Collects the text of every shown TextView, depth first and in child order. Hidden views and
     * their text are skipped, so the result is what a user would see.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first shown TextView whose whole text equals text, searching depth first, or
     * null when none matches. Partial matches do not count.
     */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun ticketsFromTheCartArePaidWithAMethodPickedInTheChooser() {
        // The preferred method is a bank whose status is 0, which the cart treats as inactive. The
        // tickets section has 2 tickets at 300, so the chooser's pay label is "Pay ₹600.0".
        val cart = """{"status":"success","user_details":{"is_phone_verified":1,"phone":"9876543210","country_id":1},
            "payment_methods_details":{"user_preferred_payment":{"payment_method_type":"netbanking","payment_category":"netbanking",
              "status":0,"default_payment_object":{"bank":{"bank_id":3,"bank_name":"HDFC Bank","status":0}}}},
            "sections":[{"type":"tickets","data":{"items":[{"ticket_id":5,"price":"300","count":2,"title":{"text":"Entry"}}]}}]}"""
        // The chooser lists the same bank_id 3 with status 1, so there it can be picked.
        val methods = """{"response":{"payment_methods":{"payment_categories":[{"title":"Netbanking","payment_category":"netbanking",
            "subtypes":[{"type":"netbanking","display_text":"Netbanking"}],
            "user_used_payments":[{"bank":{"bank_id":3,"bank_name":"HDFC Bank","status":1}}]}]}}}"""
        // The purchase answer is a failure. The test checks only the body of the purchase request,
        // not how the cart reacts to that failure.
        ApiServer(mapOf("galvotro/cart/7" to cart, "payments/get_payment_methods_v2" to methods,
            "galvotro/purchase" to """{"status":"failed","message":"Seats ran out"}""")).use { server ->
            val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
            val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java,
                Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)).setup().get()
            val button = activity.findViewById<View>(com.library.zomato.ordering.R.id.checkout_button_bg)!!
            // The button is tapped only after the tickets section has rendered, so the cart has
            // loaded its payment details first.
            ApiServer.waitFor { texts(activity.window.decorView).contains("Entry") }
            // the served bank is inactive: the cart's button offers to change the method
            button.performClick()
            // The cart starts the chooser for a result, so the test reads it from the for-result
            // queue. A plain nextStartedActivity would not return it.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SelectSavedPaymentMethodsActivity::class.java.name, started?.intent?.component?.className)
            val chooser = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity::class.java, started.intent).setup().get()
            ApiServer.waitFor { find(chooser.window.decorView, "HDFC Bank") != null }
            val shown = texts(chooser.window.decorView)
            // Both the request list and the shown texts go into the failure message, so a failure
            // shows whether the methods call was made.
            assertTrue("shown: $shown; requests: ${server.requests}", shown.containsAll(listOf("Pay ₹600.0", "HDFC Bank")))
            var row: View = find(chooser.window.decorView, "HDFC Bank")!!
            // The bank name is a TextView inside the row. The test climbs parents until it reaches
            // the view with a click listener. It throws if it reaches the root first.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            assertTrue(chooser.isFinishing)
            // Robolectric does not deliver the chooser's result by itself. This passes the
            // chooser's result code and intent to the cart's onActivityResult.
            shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

            // With an active method now chosen, the same button sends the purchase instead of
            // opening the chooser.
            button.performClick()
            ApiServer.waitFor { server.requests.any { it.contains("galvotro/purchase") } }
            val purchase = server.requests.firstOrNull { it.contains("galvotro/purchase") }
            // The chosen category must appear in the purchase request. A card left from the
            // inactive default would fail here.
            assertTrue("requests: ${server.requests}", purchase?.contains("netbanking") == true)
            activity.finish()
        }
    }

    @Test
    fun aBankPickedInTheChooserAfterAnInactiveCardBuysTheTickets() {
        // The same flow as the previous test, except that the inactive default is a card. Picking
        // the bank in the chooser must switch the purchase to netbanking.
        val cart = """{"status":"success","user_details":{"is_phone_verified":1,"phone":"9876543210","country_id":1},
            "payment_methods_details":{"user_preferred_payment":{"payment_method_type":"card","payment_category":"card",
              "status":0,"default_payment_object":{"card":{"card_id":3,"card_name":"Asha's Visa","status":0}}}},
            "sections":[{"type":"tickets","data":{"items":[{"ticket_id":5,"price":"300","count":2,"title":{"text":"Entry"}}]}}]}"""
        val methods = """{"response":{"payment_methods":{"payment_categories":[{"title":"Netbanking","payment_category":"netbanking",
            "subtypes":[{"type":"netbanking","display_text":"Netbanking"}],
            "user_used_payments":[{"bank":{"bank_id":3,"bank_name":"HDFC Bank","status":1}}]}]}}}"""
        ApiServer(mapOf("galvotro/cart/7" to cart, "payments/get_payment_methods_v2" to methods,
            "galvotro/purchase" to """{"status":"failed","message":"Seats ran out"}""")).use { server ->
            val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
            val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java,
                Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)).setup().get()
            val button = activity.findViewById<View>(com.library.zomato.ordering.R.id.checkout_button_bg)!!
            ApiServer.waitFor { texts(activity.window.decorView).contains("Entry") }
            // the served card is inactive: the button opens the chooser, where the user picks an active bank
            button.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            val chooser = Robolectric.buildActivity(SelectSavedPaymentMethodsActivity::class.java, started.intent).setup().get()
            ApiServer.waitFor { find(chooser.window.decorView, "HDFC Bank") != null }
            var row: View = find(chooser.window.decorView, "HDFC Bank")!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

            button.performClick()
            ApiServer.waitFor { server.requests.any { it.contains("galvotro/purchase") } }
            val purchase = server.requests.firstOrNull { it.contains("galvotro/purchase") }
            assertTrue("requests: ${server.requests}", purchase?.contains("netbanking") == true)
            activity.finish()
        }
    }

    @Test
    fun aUpiAppThatCannotOpenThePaymentLinkLeavesTheCartAndItsButtonShown() {
        // The default here is an active UPI option (status 1), so the first tap buys directly
        // without opening the chooser.
        val cart = """{"status":"success","user_details":{"is_phone_verified":1,"phone":"9876543210","country_id":1},
            "payment_methods_details":{"user_preferred_payment":{"payment_method_type":"upi","payment_method_id":3,"display_text":"Asha's UPI",
              "status":1,"default_payment_object":{"upi_option":{"upi_id":3,"display_name":"Asha's UPI","status":1}}}},
            "sections":[{"type":"tickets","data":{"items":[{"ticket_id":5,"price":"300","count":2,"title":{"text":"Entry"}}]}}]}"""
        // A pending purchase with flow_type "upi" carries an intent: a package name and a payment
        // link that the cart tries to open in that app.
        val purchase = """{"status":"pending","flow_type":"upi","track_id":"T1",
            "intent":{"package_name":"in.example.upipay","uri":"upi://pay?pa=galvotro@bank&am=600"}}"""
        // the UPI app is on the phone, but nothing on it opens the payment link
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "in.example.upipay" })
        // With checkActivities(true), Robolectric throws ActivityNotFoundException from
        // startActivity when no activity resolves the intent. This is how the failed launch is
        // produced.
        shadowOf(app).checkActivities(true)
        ApiServer(mapOf("galvotro/cart/7" to cart, "galvotro/purchase" to purchase)).use { server ->
            val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
            val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java,
                Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)).setup().get()
            val button = activity.findViewById<View>(com.library.zomato.ordering.R.id.checkout_button_bg)!!
            ApiServer.waitFor { texts(activity.window.decorView).contains("Entry") }
            assertTrue(button.isEnabled)
            button.performClick()
            ApiServer.waitFor { server.requests.any { it.contains("galvotro/purchase") } }
            // After the failed launch, the button must come back into view and the tickets must
            // stay shown, rather than the cart closing.
            ApiServer.waitFor { button.isShown }
            val shown = texts(activity.window.decorView)
            assertTrue("shown: $shown; requests: ${server.requests}", button.isShown && shown.contains("Entry"))
            activity.finish()
        }
    }

    @Test
    fun aCartSectionWithANullTypeLeavesTheTicketsShown() {
        // The first section's type is null. The cart must skip it and still render the tickets
        // section after it.
        val cart = """{"status":"success","sections":[{"type":null,"data":{}},
            {"type":"tickets","data":{"items":[{"ticket_id":5,"price":"300","count":1,"title":{"text":"Entry"}}]}}]}"""
        ApiServer(mapOf("galvotro/cart/7" to cart)).use { server ->
            val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
            val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java,
                Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)).setup().get()
            ApiServer.waitFor { texts(activity.window.decorView).contains("Entry") }
            val shown = texts(activity.window.decorView)
            assertTrue("shown: $shown; requests: ${server.requests}", shown.contains("Entry"))
            activity.finish()
        }
    }

    @Test
    fun theEventsSignupSheetShowsTheHeadingWithThePhoneAndSignsUp() {
        // Stores a logged-in user whose phone number is later expected both in the signup sheet
        // and in the pre-register request.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42)
            .putString("access_token", "token-42").putString("phone", "9876543210").commit()
        // Sets the private zomatoLocation field of ZomatoLocationManager by reflection to city 3.
        // The home request then goes to "galvotro/home/3", which is the only home path served.
        val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
        location.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 3 } })
        val events = """{"status":"success","results":[{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},
            "v2_res_snippet_type_1":{"title":{"text":"Jazz Night"},"click_action":{"type":"signup_galvotro",
              "signup_galvotro":{"event_id":7,"heading":"Get notified for Jazz Night","button_text":"Notify me"}}}}]}"""
        // The finally block clears the field even when an assertion fails, so the city does not
        // carry over into later tests.
        try {
            ServedApi(mapOf("galvotro/home/3" to events, "galvotro/pre_register" to """{"status":"success"}""")).use { server ->
                val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
                    .putExtra("uri", "zomato://galvotro").putExtra("isSourceInApp", true)).setup().get()
                // The router handles the link by starting the events home. The test builds that
                // home from the router's started intent.
                val home = Robolectric.buildActivity(GalvotroHomeActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
                // server.waitFor hands back the value its block produces, here the "Jazz Night"
                // TextView, so the result can be used directly.
                var row: View = server.waitFor { find(home.window.decorView, "Jazz Night") }
                while (!row.hasOnClickListeners()) row = row.parent as View
                row.performClick()
                // A snippet's click action of type signup_galvotro opens a DialogFragment tagged
                // "GoldSignupBottomSheet". The as? cast yields null until it exists.
                val sheet = server.waitFor { home.supportFragmentManager.findFragmentByTag("GoldSignupBottomSheet") as? DialogFragment }
                // The sheet's views live in the dialog's own window, not in the activity's decor
                // view, so they are read from sheet.dialog.
                val shown = server.waitFor { texts(sheet.dialog!!.window!!.decorView).takeIf { "Notify me" in it } }
                assertTrue("shown: $shown", shown.containsAll(listOf("Get notified for Jazz Night", "9876543210")))

                sheet.requireView().findViewById<View>(R.id.button)!!.performClick()
                val sent = server.waitFor { server.requests.firstOrNull { it.contains("galvotro/pre_register") } }
                // The pre-register request must carry the stored phone as mobile and the event_id
                // from the click action, here 7.
                assertTrue(sent, sent.contains("mobile=9876543210") && sent.contains("event_id=7"))
            }
        } finally {
            location.set(ZomatoLocationManager, null)
        }
    }

    @Test
    fun retryOnThePaymentSheetsFailurePanelHidesThePanel() {
        // With shouldUsePaymentSDK = 1, the sheet under the activity's tag is a
        // BottomSheetGalvotroPaymentCart. The cast on the next line throws if it is not.
        val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 1)
        val intent = Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)
        val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("GalvotroCartActivity") as BottomSheetGalvotroPaymentCart
        // Calls showRetryBanner directly with true and a message, so the test runs no payment, and
        // the pgFailure panel must become visible.
        sheet.showRetryBanner(true, "Payment failed")
        val panel = sheet.requireView().findViewById<View>(R.id.pgFailure)!!
        assertEquals(View.VISIBLE, panel.visibility)

        // Retry hides the panel but keeps the activity open.
        panel.findViewById<View>(R.id.btn_retry)!!.performClick()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theWebViewHandsTheUrlToItsFragmentAndHidesItsOwnToolbar() {
        // InitModel2 carries the url and a title, and createIntent builds the launch intent from
        // the host context.
        val intent = ZLWebViewActivity.createIntent(host, ZLWebViewActivity.InitModel2("https://www.foodapp.example/events", title = "Tickets"))
        val activity = Robolectric.buildActivity(ZLWebViewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZLWebViewFragment")!!
        // The activity passes the url on to its fragment, inside a ZLWebViewFragment.InitModel
        // stored under "init_model".
        assertEquals("https://www.foodapp.example/events", (fragment.requireArguments().getSerializable("init_model") as ZLWebViewFragment.InitModel).url)
        // The activity's own toolbar_layout is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_layout)!!.visibility)
    }

    @Test
    fun theTicketCartIsTitledForPaymentAndClosesWithoutATicket() {
        // CartActivityInitModel(12) is the init_model extra, and without it the activity finishes,
        // as the last line shows.
        val intent = Intent(app, CartActivity::class.java).putExtra("init_model", CartActivityInitModel(12))
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.complete_payment), activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theOrderSummaryOpensForTheOrderAndClosesWithoutOne() {
        // getCartActivityIntent builds the order summary's intent from an OrderSummaryIM for order
        // 31.
        val intent = OrderSummaryActivity.getCartActivityIntent(app, OrderSummaryIM(31))
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.galvotro_purchase_details), activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(OrderSummaryActivity::class.java, Intent(app, OrderSummaryActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theShowsPageIsTitledByTheEventAndClosesWithoutOne() {
        // The second constructor argument of ShowsActivityIM becomes the toolbar title.
        val intent = Intent(app, ShowsActivity::class.java).putExtra("init_model", ShowsActivityIM(5, "Comedy nights", "shows"))
        val activity = Robolectric.buildActivity(ShowsActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Comedy nights", activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(ShowsActivity::class.java, Intent(app, ShowsActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theTicketPageShowsTheTicketItIsGivenAndClosesWithoutOne() {
        val ticket = Ticket()
        // An empty Ticket is enough to keep the page open, and the toolbar title comes from the
        // second argument of TicketActivityIM.
        val intent = TicketActivity.createIntent(host, TicketActivityIM(4, "Ticket 4", ticket))
        val activity = Robolectric.buildActivity(TicketActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Ticket 4", activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(TicketActivity::class.java, Intent(app, TicketActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theTicketListShowsItsStateViewUntilTicketsArrive() {
        // No server is started here, so the list never receives tickets. list_ncv stays visible
        // while tickets_list_rv stays GONE.
        val activity = Robolectric.buildActivity(TicketsListActivity::class.java, TicketsListActivity.createIntent(host)).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.repo)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.list_ncv)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tickets_list_rv)!!.visibility)
    }
}
