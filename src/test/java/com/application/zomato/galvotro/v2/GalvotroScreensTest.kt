/*
 * Checks the galvotro v2 screens under Robolectric: the schedule starts loading the event it is
 * opened for, and the ticket and timeline pages hand their intent extras to their fragment inside
 * a starter bundle. A ticket_status_changed local broadcast must rebuild the page fragment, in
 * place while the screen is shown and on return while it is stopped. Before each test the in-app
 * update manager is replaced by FakeAppUpdateManager, and after it the manager captured when the
 * test instance was made is put back. Tests that need served answers do their work inside a use
 * block, so the server is closed when the block ends.
 */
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
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.application.zomato.galvotro.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import org.junit.After
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class GalvotroScreensTest {

    /**
     * A getter, so each access reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    // Play's update service, the host's part: its real manager is made once per process and holds an earlier
    // test's receiver, which this test's application would refuse to unregister when a screen closes
    private val updates = InAppUpdateHelperImpl.appUpdateManager

    @Before
    fun fakeUpdates() {
        // Installed before each test, so every screen opened here talks to the fake manager.
        InAppUpdateHelperImpl.appUpdateManager = FakeAppUpdateManager(app)
    }

    @After
    fun realUpdates() {
        // Puts back the manager captured in updates when this test instance was made.
        InAppUpdateHelperImpl.appUpdateManager = updates
    }

    @Test
    fun theScheduleStartsLoadingTheEventItIsOpenedFor() {
        // event_id and tab are the extras the schedule is opened with.
        val intent = Intent(app, GalvotroScheduleActivity::class.java).putExtra("event_id", 12).putExtra("tab", "day1")
        // the device's Android ID (the host's part), which every API request sends
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // The assertions run inside use, before any answer is awaited, so the status read is the
        // one set when loading began.
        com.application.zomato.HeldApiServer().use {
            val activity = Robolectric.buildActivity(GalvotroScheduleActivity::class.java, intent).setup().get()
            // An event_id is enough to keep the screen open.
            assertFalse(activity.isFinishing)
            // The view model's resource is still LOADING straight after setup.
            assertEquals(Resource.Status.LOADING, activity.viewModel.resourceData.value?.status)
        }
    }

    @Test
    fun theTicketPageHandsTheTicketToItsFragmentAndClosesWithoutOne() {
        val intent = Intent(app, ZLTicketPageActivity::class.java).putExtra("ticket_id", "t-9").putExtra("action", "view")
        val activity = Robolectric.buildActivity(ZLTicketPageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TicketPage")!!
        // The extras reach the fragment nested under starter, not as its own arguments.
        assertEquals("t-9", fragment.requireArguments().getBundle("starter")!!.getString("ticket_id"))

        // Built without extras, the page finishes itself at once.
        assertTrue(Robolectric.buildActivity(ZLTicketPageActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theTimelineShowsTheOrderAndReloadsOnAStatusChange() {
        val intent = Intent(app, ZLTicketTimelinePageActivity::class.java).putExtra("action", "history").putExtra("order_id", "o-4")
        val activity = Robolectric.buildActivity(ZLTicketTimelinePageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TicketTimelinePage")!!
        // Same starter nesting for the timeline, with order_id.
        assertEquals("o-4", fragment.requireArguments().getBundle("starter")!!.getString("order_id"))

        // A broadcast carrying a new order_id; idling the main looper lets the receiver run and
        // its fragment change commit.
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("ticket_status_changed").putExtras(Bundle().apply { putString("order_id", "o-5") }))
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment tagged TicketTimelinePage has to carry the broadcast's order_id.
        val shown = activity.supportFragmentManager.fragments.filter { it.tag == "TicketTimelinePage" }
        assertEquals("o-5", shown.last().requireArguments().getBundle("starter")!!.getString("order_id"))
    }

    /**
     * Counts shown TextViews whose text is exactly this under view: 0 means absent, 2 means the
     * text is on screen twice.
     */
    private fun shown(view: View, text: String): Int = when (view) {
        is TextView -> if (view.isShown && view.text.toString() == text) 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { shown(view.getChildAt(it), text) }
        else -> 0
    }

    @Test
    fun aStatusChangeReloadsTheTicketPageInPlaceOfTheOldOne() {
        // A ticket answer whose header title is Booking confirmed.
        val ticket = """{"code":200,"status":"success","sections":[{"type":"TICKET_HEADER",
            "TICKET_HEADER":{"type":"TICKET_HEADER","title":{"text":"Booking confirmed"}}}]}"""
        ServedApi(mapOf("galvotro/tickets" to ticket)).use { server ->
            val intent = Intent(app, ZLTicketPageActivity::class.java).putExtra("ticket_id", "t-9").putExtra("action", "view")
            // The controller is kept so the screen can be destroyed inside the use block.
            val screen = Robolectric.buildActivity(ZLTicketPageActivity::class.java, intent).setup()
            val holder = screen.get().findViewById<ViewGroup>(R.id.fragment_holder)!!
            // Waits until the first load's title is shown; takeIf gives null while the count is
            // still 0.
            server.waitFor { shown(holder, "Booking confirmed").takeIf { it > 0 } }

            // Sent through the application's LocalBroadcastManager with the same ticket_id and
            // action the page was opened with.
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ticket_status_changed")
                .putExtra("ticket_id", "t-9").putExtra("action", "view"))
            // A second galvotro/tickets request shows that the page loaded again.
            server.waitFor { server.requests.filter { it.contains("galvotro/tickets") }.takeIf { it.size == 2 } }
            // The newest fragment whose view shows the title is taken as the reloaded page.
            val page = server.waitFor { screen.get().supportFragmentManager.fragments.lastOrNull()?.view?.takeIf { shown(it, "Booking confirmed") > 0 } }
            // Exactly one title in the holder: the old page must be replaced, not left stacked
            // under the new one.
            assertEquals(1, shown(holder, "Booking confirmed"))
            // Only one TicketPage fragment remains, and its view is the reloaded page.
            assertEquals(listOf(page), screen.get().supportFragmentManager.fragments.filter { it.tag == "TicketPage" }.map { it.view })
            // Destroyed inside use, so the screen closes before the server does.
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aStatusChangeWhileTheTimelineIsInTheBackgroundShowsOnReturn() {
        val intent = Intent(app, ZLTicketTimelinePageActivity::class.java).putExtra("action", "history").putExtra("order_id", "o-4")
        val screen = Robolectric.buildActivity(ZLTicketTimelinePageActivity::class.java, intent).setup()
        // saveInstanceState before stop leaves the screen in the background state a device would.
        screen.pause().saveInstanceState(Bundle()).stop()

        // The broadcast arrives while the screen is stopped.
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("ticket_status_changed").putExtras(Bundle().apply { putString("order_id", "o-5") }))
        shadowOf(Looper.getMainLooper()).idle()
        // restart then resume brings the screen back; the idle after it lets pending work run.
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = screen.get().supportFragmentManager.fragments.filter { it.tag == "TicketTimelinePage" }
        // The new order_id is showing once the screen is back.
        assertEquals("o-5", shown.last().requireArguments().getBundle("starter")!!.getString("order_id"))
        screen.pause().stop().destroy()
    }
}
