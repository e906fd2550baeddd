package com.application.zomato.privolia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.sdk.events.FwAuthEventKey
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
        val activity = Robolectric.buildActivity(FwHomeActivity::class.java, Intent(app, FwHomeActivity::class.java)).setup().get()
        // a logged-out user gets no auth data: the location page is not added and the action bar stays hidden
        assertNull(activity.supportFragmentManager.findFragmentByTag("location_container_fragment"))
        assertFalse(activity.supportActionBar!!.isShowing)

        var published = 0
        val observer = Observer<Event> { published++ }
        EventBusImpl.subscribe(FwAuthEventKey, observer)
        try {
            val auth = Intent(app, PhoneVerificationActivity::class.java)
            activity.startActivityForResult(auth, 17011)
            shadowOf(activity).receiveResult(auth, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, published)
        } finally {
            EventBusImpl.unsubscribe(FwAuthEventKey, observer)
        }
    }

    @Test
    fun theLinkingIntroHandsItsSourceOnAndEnablingVerifiesThePhone() {
        val intent = Intent(app, PrivoLiaLinkingIntroActivity::class.java).putExtra("fw_source", "home")
        val activity = Robolectric.buildActivity(PrivoLiaLinkingIntroActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PrivoLiaLinkingIntroFragment")!!
        assertEquals("home", fragment.requireArguments().getString("fw_source"))

        activity.onReload()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhoneVerificationActivity::class.java.name, started.intent.component!!.className)
        assertEquals("landing", started.intent.getStringExtra("fw_source"))
        assertEquals(19779, started.requestCode)
        assertTrue(!activity.isFinishing)
    }
}
