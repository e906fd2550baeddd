/*
 * Builds SetPinActivity with no extras and checks that a SetPinFragment is registered under the
 * tag "SetPinFragment" and that the pin input and submit button are in its views.
 */
package com.library.tonguestun.faworderingsdk.pin

import com.library.tonguestun.faworderingsdk.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetPinActivityTest {

    @Test
    fun theScreenHostsThePinFormOnce() {
        val activity = Robolectric.buildActivity(SetPinActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SetPinFragment")
        // The is check also fails when no fragment is found.
        assertTrue(fragment is SetPinFragment)
        assertNotNull(activity.findViewById(R.id.pin_input))
        assertNotNull(activity.findViewById(R.id.submit_button))
    }
}
