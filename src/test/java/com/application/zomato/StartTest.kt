package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.login2.LoginViewHolder
import com.application.zomato.activities.Splash
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import java.time.Duration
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

/** The app's start: Splash hands on to the login screen, or to home once a user is stored. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The signed-in user's id, where the app keeps it (ZomatoApp's "application_settings", key "uid"). */
    private fun storeUid(uid: Int) {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", uid).commit()
    }

    /** Creates Splash and lets its one-second step (or the login config's answer) route it on. */
    private fun nextScreenFromSplash(): Pair<Splash, Intent> {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // As on a phone, Retrofit answers on the main looper: Splash routes there, within its one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        return splash to checkNotNull(shadowOf(splash).nextStartedActivity) { "Splash started nothing" }
    }

    @Test
    fun withNoUserTheSplashStartsTheLoginScreen() {
        storeUid(0)
        val (splash, next) = nextScreenFromSplash()
        assertEquals(ZomatoActivity::class.java.name, next.component!!.className)
        assertEquals("SplashScreen", next.getStringExtra("source_key"))
        assertTrue(next.getBooleanExtra("fromSplash", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withAStoredUserTheSplashStartsHome() {
        storeUid(42)
        val (splash, next) = nextScreenFromSplash()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        assertEquals(reuse, next.flags and reuse)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theLoginScreenOpensWithThePhoneLoginAndTheOtherOptions() {
        val intent = ZomatoActivity.createIntent(app, "SplashScreen").putExtra("fromSplash", true)
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.login_root))
        assertTrue(activity.fromSplash)
        assertEquals("SplashScreen", activity.sourceKey)
        // With no stored configuration: the phone row (already in the layout), then email, then Facebook and Google
        val layout = activity.loginLayout as LoginViewHolder
        assertEquals(View.VISIBLE, layout.sendOtpButton.visibility)
        assertEquals(2, layout.buttonBar.childCount)
    }

    @Test
    fun theOtpScreenWithNoPhoneNumberClosesCancelled() {
        val activity = Robolectric.buildActivity(OTPVerificationActivity::class.java,
            Intent(app, OTPVerificationActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
