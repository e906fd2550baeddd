/*
 * Buys tickets through the events cart with the payment kit and checks what happens when the kit's
 * pages return. openCart serves the JSON answers, stores a login, starts the order SDK, sets a
 * location, and follows the cart deep link through DeepLinkRouter. buyTickets then picks 2
 * Standing and 1 Seated ticket and taps buy. Each test hands a page result back with receiveResult
 * and checks the request that follows, such as the payment status poll or make_payment. The phone
 * tests swap the served cart to a verified phone before the verification result returns, then
 * count the kit's default-method requests. Every screen goes into screens, so close can destroy
 * it, close the server and clear the location field.
 */
package com.application.zomato.galvotro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import android.os.Looper
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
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
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Tickets bought in the events cart with the payment kit, when the kit's payment page hands back its outcome. */
@RunWith(RobolectricTestRunner::class)
class GalvotroKitPageResultTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by start, kept so close can destroy them.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Set by openCart, which every test calls first.
     */
    private lateinit var api: ServedApi

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Clears ZomatoLocationManager's private zomatoLocation by reflection, so the location set
        // in openCart does not carry into the next test.
        api.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Flattens the tree into a list, each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every shown TextView in the activity's window, in tree order.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The first clickable view at or above the [index]th shown text a finger touches. */
    private fun tap(activity: Activity, text: String, index: Int = 0) =
        generateSequence(api.waitFor { views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }.getOrNull(index) }) { it.parent as? View }
            .first { it.isClickable }.also { assertTrue(it.isEnabled) }.performClick()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().get()

    /** Opens the events cart from its link, served [answers]. */
    private fun openCart(answers: Map<String, String>): Activity {
        // The server is set up before the login and the router, so the cart's first requests are
        // answered.
        api = ServedApi(answers)
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val router = start(Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://galvotro/cart?event_id=8401&city_id=5521&use_payment_sdk=1").putExtra("isSourceInApp", true))
        return start(shadowOf(router).nextStartedActivity)
    }

    /** Opens the events cart from its link with [card] as the default method, picks 2 + 1 tickets and buys them. */
    private fun buyTickets(card: String): Activity {
        // The purchase comes back pending with an order id and hash. make_payment asks for a
        // redirection, and the status poll reports success.
        val cart = openCart(mapOf("sdk/init" to """{"status":"success"}""",
            "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"card",
                "payment_method_id":3,"display_text":"Asha's Visa","status":1,"default_payment_object":{"card":$card}}}}""",
            "galvotro/cart/8401" to """{"status":"success","user_details":{"is_phone_verified":1,"phone":"912345678","country_id":1,"currency":"NOK "},
                "sections":[{"type":"tickets","data":{"items":[{"ticket_id":1,"price":"400","count":0,"title":{"text":"Standing"}},
                {"ticket_id":2,"price":"720","count":0,"title":{"text":"Seated"}}]}}]}""",
            "galvotro/purchase" to """{"status":"pending","order_id":"ord-77","payments_hash":"hash-77","ticket_detail_deeplink":"zomato://zltickets"}""",
            "make_payment" to """{"response":{"status":"pending","transaction":{"flow_type":"redirection","track_id":"t1",
                "checkout_url":"http://localhost:8080/checkout","response_url":"http://localhost:8080/done"}}}""",
            "galvotro/paymentstatus" to """{"response":{"status":"success"}}"""))
        // The card's display text must be shown before any tap, so the kit's default method has
        // loaded.
        api.waitFor { texts(cart).takeIf { it.containsAll(listOf("Standing", "Seated", "Asha's Visa")) } }
        // "plus" index 0 is Standing's button and index 1 is Seated's, giving 2 Standing and 1
        // Seated.
        tap(cart, "plus", 0)
        tap(cart, "plus", 0)
        tap(cart, "plus", 1)
        // 2 × 400 + 720 = 1520, shown after the served "NOK " currency prefix.
        api.waitFor { texts(cart).takeIf { "NOK 1520.0" in it } }
        // Drains pages started for a result while the cart loaded, so the next read returns only
        // what "Buy tickets" starts.
        while (shadowOf(cart).nextStartedActivityForResult != null) continue
        tap(cart, "Buy tickets")
        return cart
    }

    @Test
    fun aSuccessFromTheKitsPagePollsTheOrderAndOpensTheTickets() {
        val cart = buyTickets("""{"card_id":3,"status":1}""")
        // A plain active card opens the kit's PaymentsActivity for a result.
        val page = api.waitFor { shadowOf(cart).nextStartedActivityForResult }
        assertEquals(PaymentsActivity::class.java.name, page.intent.component!!.className)
        // Drains plainly started activities, so the link read after the result comes from the
        // success itself.
        while (shadowOf(cart).nextStartedActivity != null) continue
        // The page returns RESULT_OK with status "success", and the cart must poll paymentstatus
        // with that order id and status.
        shadowOf(cart).receiveResult(page.intent, Activity.RESULT_OK, Intent().putExtra("status", "success"))
        val sent = api.waitFor { api.requests.firstOrNull { it.contains("galvotro/paymentstatus") } }
        assertTrue(sent, sent.contains("order_id=ord-77&status=success"))
        // the ticket link opens where the device sends it, and from there the tickets page
        val link = api.waitFor { shadowOf(cart).nextStartedActivity }
        // The ticket link has no component. It is resolved through the package manager and then
        // started.
        val opened = start(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        assertEquals(TicketsListActivity::class.java.name, shadowOf(opened).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCardThatAsksForItsCvvIsPaidOnceTheCvvPageIsDone() {
        // "recache":1 on the card sends the purchase to the CVV page instead of PaymentsActivity.
        val cart = buyTickets("""{"card_id":3,"status":1,"recache":1}""")
        val page = api.waitFor { shadowOf(cart).nextStartedActivityForResult }
        assertEquals(PaymentsFragmentContainerActivity::class.java.name, page.intent.component!!.className)
        // the CVV page finishes with RESULT_OK alone once the card is cached again
        shadowOf(cart).receiveResult(page.intent, Activity.RESULT_OK, null)
        // A bare RESULT_OK from the CVV page must lead to make_payment for order ord-77.
        val sent = api.waitFor { api.requests.firstOrNull { it.contains("sdk/make_payment") } }
        assertTrue(sent, sent.contains("order_id=ord-77"))
    }

    /** The served cart of event 8401, with two standing tickets kept, for a user whose phone is [verified] (1) or not (0). */
    private fun twoTickets(verified: Int) = """{"status":"success","user_details":{"is_phone_verified":$verified,"phone":"912345678",
        "country_id":1,"currency":"NOK "},"sections":[{"type":"tickets","data":{"items":[{"ticket_id":1,"price":"400","count":2,"title":{"text":"Standing"}}]}}]}"""

    private val visaAnswer = """{"response":{"user_preferred_payment":{"payment_method_type":"card",
        "payment_method_id":3,"display_text":"Asha's Visa","status":1,"default_payment_object":{"card":{"card_id":3,"status":1}}}}}"""

    /** The kit's default payment method requests sent so far, once two more seconds have passed for any on their way. */
    private fun kitAsks(): List<String> {
        // 40 rounds of 50 ms on both the looper clock and the real clock, about 2 s, so late
        // requests are counted too.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        return api.requests.filter { it.contains("get_user_default_payment") }
    }

    @Test
    fun theKitIsAskedForThePaymentMethodOnlyOnceThePhoneIsVerifiedAndThenOnce() {
        // A mutable map, so the cart answer can be swapped to a verified phone later in the test.
        val answers = mutableMapOf("sdk/init" to """{"status":"success"}""", "sdk/get_user_default_payment" to visaAnswer,
            "galvotro/cart/8401" to twoTickets(verified = 0))
        val cart = openCart(answers)
        api.waitFor { texts(cart).takeIf { it.containsAll(listOf("Standing", "Verify phone number")) } }
        // With the phone unverified, the kit is not asked at all.
        assertEquals(emptyList<String>(), kitAsks())
        tap(cart, "Verify phone number")
        val verification = shadowOf(cart).nextStartedActivityForResult
        // The swap happens before the result is delivered, so the reload that follows sees the
        // verified cart.
        answers["galvotro/cart/8401"] = twoTickets(verified = 1)
        shadowOf(cart).receiveResult(verification.intent, Activity.RESULT_OK, null)
        api.waitFor { texts(cart).takeIf { "Asha's Visa" in it } }
        // Exactly one request after verification.
        kitAsks().let { assertEquals(it.toString(), 1, it.size) }
    }

    @Test
    fun afterThePhoneIsVerifiedTheCartAsksToPayForItsTicketsOnce() {
        val answers = mutableMapOf("sdk/init" to """{"status":"success"}""", "sdk/get_user_default_payment" to visaAnswer,
            "galvotro/cart/8401" to twoTickets(verified = 0))
        val cart = openCart(answers)
        api.waitFor { texts(cart).takeIf { it.containsAll(listOf("Standing", "Verify phone number")) } }
        tap(cart, "Verify phone number")
        val verification = shadowOf(cart).nextStartedActivityForResult
        assertEquals(PersonalDetailsActivity::class.java.name, verification.intent.component!!.className)
        answers["galvotro/cart/8401"] = twoTickets(verified = 1)
        shadowOf(cart).receiveResult(verification.intent, Activity.RESULT_OK, null)
        val asked = api.waitFor { api.requests.firstOrNull { it.contains("get_user_default_payment") } }
        // The first request carries the cart total: 2 × 400 = 800.0.
        assertTrue(asked, asked.contains("amount=800.0"))
        // one more ticket: the total the user sees is for three
        api.waitFor { texts(cart).takeIf { "Asha's Visa" in it } }
        tap(cart, "plus")
        // A third ticket makes 3 × 400 = 1200, shown with the "NOK " prefix.
        assertEquals("NOK 1200.0", api.waitFor { texts(cart).firstOrNull { it.startsWith("NOK ") } })
    }
}
