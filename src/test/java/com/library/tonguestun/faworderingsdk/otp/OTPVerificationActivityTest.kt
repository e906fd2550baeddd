/*
 * Checks OTPVerificationActivity's start in two cases. With PHONE_NUMBER_BUNDLE_KEY it stays open
 * and adds a fragment tagged OTPVerificationFragment whose arguments carry the same number; with
 * no extras it finishes at once with RESULT_CANCELED.
 */
package com.library.tonguestun.faworderingsdk.otp

import android.app.Activity
import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class OTPVerificationActivityTest {

    /**
     * Read at construction; JUnit makes a new instance per test, so each test gets its own
     * application.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPhoneNumberOpensTheOtpFragment() {
        val intent = Intent(context, OTPVerificationActivity::class.java).putExtra("PHONE_NUMBER_BUNDLE_KEY", "9876543210")
        val activity = Robolectric.buildActivity(OTPVerificationActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.findFragmentByTag("OTPVerificationFragment")
        assertNotNull(fragment)
        assertEquals("9876543210", fragment!!.requireArguments().getString("PHONE_NUMBER_BUNDLE_KEY"))
    }

    @Test
    fun withoutAPhoneNumberTheScreenIsCancelled() {
        val activity = Robolectric.buildActivity(OTPVerificationActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        // The shadow exposes the result code that setResult stored.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
