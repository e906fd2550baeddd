/*
 * Robolectric tests for FwHomeActivity and PrivoLiaLinkingIntroActivity: what each screen adds on
 * start, what it starts for phone verification and what follows that result. The first test counts
 * events published under FwAuthEventKey through an observer on EventBusImpl, and it unsubscribes
 * in finally so the observer does not outlive the test. The last test serves the e2z/home page and
 * user 42's details through ServedApi and signs that user in through stored preferences. It closes
 * both the screen and the server in finally.
 */
package com.application.zomato.privolia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.sdk.events.FwAuthEventKey
import app.utils.Prefs
import com.application.zomato.ServedApi
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.privolia.fawcontent.FwHomeActivity
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivoLiaScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theFoodAtWorkHomeWaitsForAuthAndBroadcastsASuccessfulAuthResult() {
        // Built with its plain intent and no sign-in written by this test.
        val activity = Robolectric.buildActivity(FwHomeActivity::class.java, Intent(app, FwHomeActivity::class.java)).setup().get()
        // a logged-out user gets no auth data: the location page is not added and the action bar stays hidden
        assertNull(activity.supportFragmentManager.findFragmentByTag("location_container_fragment"))
        assertFalse(activity.supportActionBar!!.isShowing)

        // Incremented once for each event the bus delivers to the observer.
        var published = 0
        val observer = Observer<Event> { published++ }
        EventBusImpl.subscribe(FwAuthEventKey, observer)
        try {
            val auth = Intent(app, PhoneVerificationActivity::class.java)
            // startActivityForResult records the start with request code 17011; receiveResult then
            // finds it by intent and hands the activity RESULT_OK with null data under that code.
            activity.startActivityForResult(auth, 17011)
            shadowOf(activity).receiveResult(auth, Activity.RESULT_OK, null)
            // Lets work posted to the main looper run before the count is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // A single successful result publishes exactly one event.
            assertEquals(1, published)
        } finally {
            EventBusImpl.unsubscribe(FwAuthEventKey, observer)
        }
    }

    @Test
    fun theLinkingIntroHandsItsSourceOnAndEnablingVerifiesThePhone() {
        // The screen is given "home" as its source and must pass it unchanged to its fragment.
        val intent = Intent(app, PrivoLiaLinkingIntroActivity::class.java).putExtra("fw_source", "home")
        val activity = Robolectric.buildActivity(PrivoLiaLinkingIntroActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PrivoLiaLinkingIntroFragment")!!
        assertEquals("home", fragment.requireArguments().getString("fw_source"))

        // onReload is called directly, and the test expects it to start phone verification for a
        // result.
        activity.onReload()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhoneVerificationActivity::class.java.name, started.intent.component!!.className)
        // The source handed to verification is "landing", not the "home" this screen received.
        assertEquals("landing", started.intent.getStringExtra("fw_source"))
        // The test expects request code 19779 for that start.
        assertEquals(19779, started.requestCode)
        assertTrue(!activity.isFinishing)
    }

    /**
     * Depth-first collection of every TextView, in child order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSignedInUserWhoseServedLinkIsNullStaysOnTheIntroAfterVerifyingThePhone() {
        // One benefit and two buttons, Know more then Enable; the user's faw_linked is null.
        val served = ServedApi(mapOf(
            "e2z/home" to """{"bg_color":{"type":"grey","tint":"100"},"benefits":{"items":[{"title":{"text":"Skip the queue"}}]},
                "action":{"items":[{"button":{"text":"Know more"}},{"button":{"text":"Enable"}}]}}""",
            "userdetails.json/42" to """{"id":42,"name":"Asha","faw_linked":null}"""))
        // uid 42 matches the userdetails path served above, so the screen's user fetch gets Asha.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token").commit()
        val screen = Robolectric.buildActivity(PrivoLiaLinkingIntroActivity::class.java, Intent(app, PrivoLiaLinkingIntroActivity::class.java)).setup()
        try {
            val activity = screen.get()
            val enable = served.waitFor { texts(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == "Enable" } }
            // Climbs from the label to the first view with a click listener rather than the first
            // clickable one.
            generateSequence<View>(enable) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val verify = shadowOf(activity).nextStartedActivityForResult
            assertEquals(PhoneVerificationActivity::class.java.name, verify.intent.component!!.className)
            // RESULT_OK with no data for the recorded verification start.
            shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, null)
            // the user fetched again after the link is stored once the app has it
            served.waitFor { Prefs.getString("username", "").takeIf { it == "Asha" } }
            // Once the fetched name is stored, the screen must still be open and its served
            // benefit still shown.
            assertFalse(activity.isFinishing)
            assertTrue(texts(activity.window.decorView).any { it.isShown && it.text.toString() == "Skip the queue" })
        } finally {
            // runCatching so a failing teardown does not keep the server from being closed.
            runCatching { screen.pause().stop().destroy() }
            served.close()
        }
    }
}
