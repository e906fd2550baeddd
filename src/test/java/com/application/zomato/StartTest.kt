package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.activities.Splash
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        return splash to checkNotNull(shadowOf(splash).nextStartedActivity) { "Splash started nothing" }
    }

    @Test
    fun theOtpScreenWithNoPhoneNumberClosesCancelled() {
        val activity = Robolectric.buildActivity(OTPVerificationActivity::class.java,
            Intent(app, OTPVerificationActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
