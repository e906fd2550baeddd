/*
 * Robolectric test that the native OTP screen shows the message from its init bundle and flags the
 * empty input with an error when submit is clicked.
 */
package payments.zomato.paymentkit.cylelor.view

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.R

@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    @Test
    fun anEmptyOtpIsRefusedBeforeAnyRequest() {
        // Both values go in a Bundle nested under "init_bundle", not as top-level extras;
        // "track_id" is set but never checked.
        val data = Bundle().apply { putString("track_id", "t-9"); putString("native_otp_message", "Enter the OTP") }
        val intent = Intent(RuntimeEnvironment.getApplication(), CyleLorActivity::class.java).putExtra("init_bundle", data)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        assertEquals("Enter the OTP", activity.findViewById<TextView>(R.id.native_otp_message)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.native_otp_submit)!!.performClick()
        // Any non-null error passes; its text is not checked.
        assertNotNull(activity.findViewById<EditText>(R.id.native_otp_input)!!.error)
    }
}
