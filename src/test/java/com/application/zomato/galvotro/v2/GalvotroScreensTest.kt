package com.application.zomato.galvotro.v2

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class GalvotroScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theScheduleStartsLoadingTheEventItIsOpenedFor() {
        val intent = Intent(app, GalvotroScheduleActivity::class.java).putExtra("event_id", 12).putExtra("tab", "day1")
        // the device's Android ID (the host's part), which every API request sends
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        com.application.zomato.HeldApiServer().use {
            val activity = Robolectric.buildActivity(GalvotroScheduleActivity::class.java, intent).setup().get()
            assertFalse(activity.isFinishing)
            assertEquals(Resource.Status.LOADING, activity.viewModel.resourceData.value?.status)
        }
    }

    @Test
    fun theTicketPageHandsTheTicketToItsFragmentAndClosesWithoutOne() {
        val intent = Intent(app, ZLTicketPageActivity::class.java).putExtra("ticket_id", "t-9").putExtra("action", "view")
        val activity = Robolectric.buildActivity(ZLTicketPageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TicketPage")!!
        assertEquals("t-9", fragment.requireArguments().getBundle("starter")!!.getString("ticket_id"))

        assertTrue(Robolectric.buildActivity(ZLTicketPageActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theTimelineShowsTheOrderAndReloadsOnAStatusChange() {
        val intent = Intent(app, ZLTicketTimelinePageActivity::class.java).putExtra("action", "history").putExtra("order_id", "o-4")
        val activity = Robolectric.buildActivity(ZLTicketTimelinePageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TicketTimelinePage")!!
        assertEquals("o-4", fragment.requireArguments().getBundle("starter")!!.getString("order_id"))

        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("ticket_status_changed").putExtras(Bundle().apply { putString("order_id", "o-5") }))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.fragments.filter { it.tag == "TicketTimelinePage" }
        assertEquals("o-5", shown.last().requireArguments().getBundle("starter")!!.getString("order_id"))
    }
}
