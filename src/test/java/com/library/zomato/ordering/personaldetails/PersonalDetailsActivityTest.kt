/*
 * Launches PersonalDetailsActivity with a restaurant id and a request code. It then calls the
 * activity's phone verification callbacks directly and checks that the activity finishes with
 * RESULT_OK and writes the phone values to Prefs.
 */
package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import app.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalDetailsActivityTest {

    /**
     * Each test gets a fresh activity with res_id 42 and request code 101.
     */
    private fun launch() = Robolectric.buildActivity(PersonalDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity::class.java)
            .putExtra("res_id", 42).putExtra("requestcode", 101)).setup().get()

    @Test
    fun aVerifiedPhoneIsStoredAndReturnedAsTheResult() {
        val activity = launch()
        // The activity's fragment must be attached and must have received res_id 42 in its
        // arguments.
        assertTrue(activity.fragment.isAdded)
        assertEquals(42, activity.fragment.requireArguments().getInt("res_id"))

        // Calling the callback directly skips the fragment's own verification steps.
        activity.onPhoneVerified("9876543210", "1")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("phone_verification_complete", false))
        assertTrue(Prefs.getBoolean("is_phone_verified", false))
        assertEquals("9876543210", Prefs.getString("phone", ""))
        // The country id string "1" is read back as the int 1.
        assertEquals(1, Prefs.getInt("phone_country_id", 0))
    }

    @Test
    fun aCountryIdThatIsNoNumberStillCountsThePhoneAsVerified() {
        val activity = launch()
        activity.onPhoneAlreadyVerified("9876543210", "india")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Prefs.getBoolean("is_phone_verified", false))
        // The string "india" is not a number, so the stored country id reads back as 0, while the
        // phone still counts as verified.
        assertEquals(0, Prefs.getInt("phone_country_id", 0))
    }
}
