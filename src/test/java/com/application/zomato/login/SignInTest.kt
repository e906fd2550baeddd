/*
 * Checks under Robolectric that the launch screen stores the start and login configs, that the
 * social sign-in buttons start their SDK flows, and that logout clears the user. Every test runs
 * against a LocalApiServer that answers start.json with a country id and ISD code. The launch
 * tests poll the "application_settings" preferences until the config values have been written. The
 * button tests find their button by the class of its click listener, read through Robolectric's
 * view shadow, and not by id.
 */
package com.application.zomato.login

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.login2.FacebookLoginClickListener
import app.login2.GoogleLoginClickListener
import com.application.zomato.activities.Splash
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import com.facebook.FacebookActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start config at launch, the social sign-in buttons and logout. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)

    private lateinit var server: LocalApiServer

    /** The API server: start.json answers with the country settings. */
    @Before
    fun serve() {
        // The device's Android ID, which every request sends.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Set up before every test, because the launch screen fetches the start config as soon as
        // it opens.
        server = LocalApiServer()
        server.answers["start.json"] = """{"status":"success","country_id":214,"country_isd_code":"+971"}"""
    }

    @After
    fun stop() = server.stop()

    /**
     * Same wait as in the phone login tests, but the timeout message omits the recorded requests.
     */
    private fun <T> idleUntil(what: String, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Pre-order search matching a view whose registered click listener is an instance of type;
     * null when no view has one.
     */
    private fun View.firstWithListener(type: Class<*>): View? = when {
        type.isInstance(shadowOf(this).onClickListener) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).firstWithListener(type) }.firstOrNull()
        else -> null
    }

    private fun loginScreen(): ZomatoActivity = Robolectric.buildActivity(ZomatoActivity::class.java,
        ZomatoActivity.createIntent(app, "SplashScreen").putExtra("fromSplash", true)).setup().get()

    @Test
    fun theLaunchFetchesTheStartConfigAndStoresTheCountry() {
        Robolectric.buildActivity(Splash::class.java).setup()
        // Null until the ISD code has been stored, so the wait ends when "+971" from start.json
        // arrives.
        assertEquals("+971", idleUntil("the start config") { prefs.getString("app_start_countryISDCode", null) })
        assertEquals(214, prefs.getInt("app_start_countryId", 0))
    }

    @Test
    fun aLoginConfigsPageConfigIsReadAtLaunch() {
        server.answers["get_login_configs.json"] =
            """{"status":"success","page_config":[{"type":"crystal","crystal":{"is_v2_flow":true}}]}"""
        Robolectric.buildActivity(Splash::class.java).setup()
        // contains() separates a value not yet written from a stored false; the wait ends only
        // once the key exists.
        assertEquals(true, idleUntil("the login config") { prefs.takeIf { it.contains("is_v2_flow") }?.getBoolean("is_v2_flow", false) })
    }

    @Test
    fun theFacebookButtonStartsTheFacebookSignIn() {
        val login = loginScreen()
        // The !! fails the test if no view carries that listener.
        login.window.decorView.firstWithListener(FacebookLoginClickListener::class.java)!!.performClick()
        // Read at once with no looper idle, so the test expects the click to start
        // FacebookActivity synchronously.
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun theGoogleButtonAsksForPlayServicesWhereTheDeviceHasNone() {
        val login = loginScreen()
        login.window.decorView.firstWithListener(GoogleLoginClickListener::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The device here has no Play services: the SDK's sign-in answers with its fix-it dialog.
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun logoutClearsTheUserAndReturnsToLogin() {
        // A signed-in user, so the logout can be seen to clear it.
        prefs.edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        val intent = Intent(app, DeleteAccountActivity::class.java).putExtra("trigger_page", "Account Settings")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        // This callback runs the logout path directly, with no need to step through the deletion
        // screen.
        activity.onProgressTimeout()
        val next = idleUntil("the login screen") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ZomatoActivity::class.java.name }
        }
        // Exact equality: any flag beyond NEW_TASK and CLEAR_TASK fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // The defaults -1 and null differ from the expected 0 and "", so these checks pass only if
        // logout wrote the values and did not merely remove them.
        assertEquals(0, prefs.getInt("uid", -1))
        assertEquals("", prefs.getString("access_token", null))
    }
}
