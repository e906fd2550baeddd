/*
 * Robolectric tests that open each edition screen through its activity and check what it hosts or
 * passes on: the fragment it adds under a tag or into a container, the arguments and extras it
 * forwards, and the endpoint and request body a poller reads. Most tests call setup(), which
 * drives the activity through create, start and resume, so its fragment transactions have run
 * before the assertions look. One test drives card activation against a local MockWebServer. In
 * that test, serve binds the server, shown and first search the view tree, and waitFor turns the
 * main looper until the answers appear.
 */
package com.zomato.library.edition

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.cardactivation.EditionCardActivationActivity
import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.status.views.EditionStatusActivity
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.BindException
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditionScreensTest {

    @Test
    fun theCardSuccessPageHostsItsFragment() {
        // The lookup passes only if the activity committed its fragment under exactly this tag
        // string.
        val activity = Robolectric.buildActivity(EditionCardSuccessActivity::class.java).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionCardSuccessFragment"))
    }

    @Test
    fun theAddressPageOpensTheHomeAddressWhenNoTypeIsGiven() {
        val activity = Robolectric.buildActivity(EditionAddressActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_address_container)
        assertNotNull(fragment)
        // requireArguments throws when the fragment has no bundle, so a missing bundle fails here
        // instead of comparing against null.
        assertEquals("home", fragment!!.requireArguments().getString("address_type"))
    }

    @Test
    fun theWaitlistPageHostsItsFragment() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionWaitlistActivity::class.java).putExtra("first_visit", true)
        val activity = Robolectric.buildActivity(EditionWaitlistActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionWaitlistPage"))
    }

    @Test
    fun thePollerReadsItsEndpointTypeAndBody() {
        // These three extras are what the poller reads: the endpoint string, a Serializable poller
        // type and a HashMap request body, here holding card = 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionPollerActivity::class.java)
            .putExtra("key_poller_endpoint", "edition/status")
            .putExtra("key_poller_type", EditionPollerType.STATUS)
            .putExtra("key_request_map", hashMapOf<String, Any?>("card" to "1"))
        val activity = Robolectric.buildActivity(EditionPollerActivity::class.java, intent).setup().get()
        assertEquals("edition/status", activity.endpoint)
        assertEquals("1", activity.viewModel.requestBody?.get("card"))
    }

    /**
     * The test passes only if building the activity with no extras throws IllegalStateException
     * somewhere in the lifecycle that setup runs.
     */
    @Test(expected = IllegalStateException::class)
    fun thePollerRefusesToStartWithoutAnEndpoint() {
        Robolectric.buildActivity(EditionPollerActivity::class.java).setup()
    }

    @Test
    fun theStatusPagePollsTheEndpointItIsGiven() {
        // The status screen reads the same poller extras; an empty request map is still passed.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionStatusActivity::class.java)
            .putExtra("key_poller_endpoint", "edition/card_status")
            .putExtra("key_poller_type", EditionPollerType.STATUS)
            .putExtra("key_request_map", hashMapOf<String, Any?>())
        val activity = Robolectric.buildActivity(EditionStatusActivity::class.java, intent).setup().get()
        assertEquals("edition/card_status", activity.endpoint)
    }

    @Test
    fun theCardActivationPageHandsTheVerifiedResponseToCardSettings() {
        val activity = Robolectric.buildActivity(EditionCardActivationActivity::class.java).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EditionCardActivation"))
        val response = """{"card_activated":false}"""
        // A plain Activity target is enough, because receiveResult uses this intent only to look
        // up the request code it was started with.
        val verification = Intent(activity, Activity::class.java)
        activity.startActivityForResult(verification, 9779)
        shadowOf(activity).receiveResult(
            verification, Activity.RESULT_OK,
            Intent().putExtra("OTP_VERIFIED_RESPONSE", response)
        )
        // nextStartedActivity takes an intent off the shadow's record of started activities; it
        // must name the settings screen and carry the same JSON text.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditionCardSettingsActivity::class.java.name, next.component?.className)
        assertEquals(response, next.getStringExtra("OTP_VERIFIED_RESPONSE"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCardSettingsPageHostsItsFormWithTheVerifiedResponse() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionCardSettingsActivity::class.java)
            .putExtra("OTP_VERIFIED_RESPONSE", """{"status":"failed","message":"expired"}""")
        val activity = Robolectric.buildActivity(EditionCardSettingsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EditionCardSettings")
        assertEquals("""{"status":"failed","message":"expired"}""", fragment!!.requireArguments().getString("OTP_VERIFIED_RESPONSE"))
    }

    @Test
    fun theTransactionsPageAsksForTheTypeItIsGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditionTransactionsActivity::class.java).putExtra("type", "cashback")
        val activity = Robolectric.buildActivity(EditionTransactionsActivity::class.java, intent).setup().get()
        // The cast fails the test if another fragment sits in the container, and the type extra
        // must reach the view model's request model.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_transactions) as EditionTransactionsFragment
        assertEquals("cashback", fragment.transactionsViewModel.requestModel.type)
    }

    /** The API server (localhost:8080) answering a path that ends with a key of [answers]; any other gets a 404. */
    private fun serve(answers: Map<String, MockResponse>): MockWebServer {
        // The device's Android ID, which the app's requests carry.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A BindException means port 8080 is still taken; the loop retries every 200 ms and
        // rethrows only once 300_000 ms, five minutes, have passed.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            val server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                // Answers go to the first map entry whose key is a suffix of the encoded path, and
                // mapOf keeps insertion order. So a path ending in
                // edition/card_details/otp/generate matches only that key, and a path that no key
                // ends with gets 404 with {}.
                override fun dispatch(request: RecordedRequest): MockResponse =
                    answers.entries.firstOrNull { request.requestUrl.encodedPath().endsWith(it.key) }?.value
                        ?: MockResponse().setResponseCode(404).setBody("{}")
            }
            try {
                server.start(InetAddress.getByName("localhost"), 8080); return server
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    private fun json(body: String) = MockResponse().addHeader("Content-Type", "application/json").setBody(body)

    /**
     * Depth-first search for the first TextView whose whole text equals text. isShown is false
     * when the view or any ancestor is not visible or not attached, so hidden subtrees are skipped
     * without descending.
     */
    private fun shown(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shown(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Pre-order search for the first view of type, root included; unlike shown, it ignores
     * visibility.
     */
    private fun <T : View> first(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { first(g.getChildAt(it), type) }.firstOrNull() }

    @Test
    fun theCardActivationCodeRefusedWithABareServerErrorShowsTheUnknownErrorText() {
        val server = serve(mapOf(
            "edition/card_details/trigger" to json("""{"status":"success","submit":{"text":"Activate card"}}"""),
            "edition/card_details/otp/generate" to json("""{"status":"success","verification_data":{"otp_ref_number":"ref-7","country_id":"1","country_isd_code":"+91"}}"""),
            // a server error whose status line carries no reason phrase
            "edition/card_details/otp/validate" to json("{}").setStatus("HTTP/1.1 500 ")))
        val page = Robolectric.buildActivity(EditionCardActivationActivity::class.java).setup()
        // Stays null unless the code screen gets built, so teardown reaches it through ?. only.
        var otp: ActivityController<OTPVerificationActivity>? = null
        try {
            val root = page.get().window.decorView
            // The button's label comes from the trigger answer, so the view tree is polled until a
            // shown TextView with that label exists.
            val activate = waitFor("the Activate card button") { shown(root, "Activate card") }
            // The label view may not take clicks, so the sequence climbs from it through its
            // parents to the first clickable view. It checks that view is enabled and clicks it,
            // and throws NoSuchElementException if no view is clickable.
            generateSequence(activate) { it.parent as? View }.first { it.isClickable }.also { assertTrue(it.isEnabled) }.performClick()
            // nextStartedActivityForResult stays null until the page starts a screen for result,
            // so it is polled rather than read once.
            val codeScreen = waitFor("the code screen") { shadowOf(page.get()).nextStartedActivityForResult }
            assertEquals(OTPVerificationActivity::class.java.name, codeScreen.intent.component?.className)

            otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, codeScreen.intent).setup()
            // Nothing but the six digits is entered before waiting, so submitting the code has to
            // follow from the text change.
            waitFor("the code input") { first(otp.get().window.decorView, ZOtpEditText::class.java) }.setText("123456")
            // The 500 answer with an empty reason phrase must end in the app's generic
            // unknown_error text as the latest toast.
            assertEquals(RuntimeEnvironment.getApplication().getString(com.application.zomato.R.string.unknown_error),
                waitFor("a message for the refused code") { ShadowToast.getTextOfLatestToast()?.toString() })
        } finally {
            // Both screens are destroyed before the server shuts down, and shutdown frees port
            // 8080 for the next serve call.
            otp?.pause()?.stop()?.destroy()
            page.pause().stop().destroy()
            server.shutdown()
        }
    }

    /** Runs the main looper until [check] gives a value, for at most ten seconds. */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        // Two clocks are involved. idleFor advances the looper's simulated time by 100 ms and runs
        // what is due, while Thread.sleep lets real background threads such as network calls make
        // progress; the deadline is measured in real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
