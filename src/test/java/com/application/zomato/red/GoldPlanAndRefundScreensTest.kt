/*
 * Opens the gold plan page and the membership refund and refund success pages under Robolectric
 * and checks what they show or pass on. Plan page tests set a fixed secure device id and a
 * location with city id 5, serve red/homepage.json from a LocalApiServer, and then poll the main
 * looper until the adapter fills, a timer appears or the retry button shows. Rows are read off
 * screen by creating and binding a view holder for each adapter position and collecting every text
 * and hint, grouped by holder class where the row type matters. Each server-backed test destroys
 * its activity and stops its server in finally, and clearLocation resets the location after every
 * test.
 */
package com.application.zomato.red

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.os.Looper
import android.provider.Settings
import app.editorial.review.ui.EditorialItemHolder
import app.editorial.review.ui.SnippetSpacingHolder
import app.location2.ZomatoLocationManager
import app.membership.model.benefit.GoldPlanListAdapter
import com.application.zomato.login.LocalApiServer
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import app.plan.holder.PlanDetailHolder
import app.plan.holder.PlanListHolder
import app.plan.holder.PlanTitleHolder
import app.plan.holder.SuspendedPlanHolder
import app.plan.page.GoldPlanPageViewModel
import com.application.zomato.R
import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.planpage.view.GoldPlanPageActivity
import com.application.zomato.red.planpage.view.GoldPlanPageFragment
import com.application.zomato.red.screens.cancelmembership.GoldRefundMembershipActivity
import com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The gold plan page and the membership refund and refund success pages, opened with the extras they read. */
@RunWith(RobolectricTestRunner::class)
class GoldPlanAndRefundScreensTest {

    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePlanPageHandsItsExtrasToThePlanFragment() {
        // The extra should reach the fragment's page params unchanged.
        val intent = Intent(app, GoldPlanPageActivity::class.java).putExtra("extra_params", "plan_id=3")
        val activity = Robolectric.buildActivity(GoldPlanPageActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // Looked up by tag, so the activity must add the fragment under GoldPlanPageFragment.TAG;
        // both casts fail if another type is found.
        val page = activity.supportFragmentManager.findFragmentByTag(GoldPlanPageFragment.TAG) as GoldPlanPageFragment
        val params = (page.viewModel as GoldPlanPageViewModel).pageParams!!
        assertEquals("plan_id=3", params.params)
        // No extra asks for a result here, so the params must report that the page was not started
        // for one.
        assertFalse(params.startForResult)
    }

    /** The app's location, held by the one location manager (reset after the test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /**
     * Runs after every test, including those that never set a location, because the field lives on
     * a shared manager.
     */
    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    @Test
    fun thePlanPagesRowsShowTheServersSections() {
        // A fixed secure device id is set before the page starts, so the value is the same across
        // runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // City id 5 is written straight into the manager's location field before the page asks for
        // anything.
        locationField.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 5 } })
        // Answers are keyed by path; the server records each request it receives, and the later
        // tests count those.
        val server = LocalApiServer()
        // Seven sections of seven types, one per row kind the assertions below look for.
        server.answers["red/homepage.json"] = """{"response":{"sections":[
            {"section_type":"vertical_plans","heading":"Pick a plan","items":[{"title":"Gold for 3 months","plan_id":1,"default_flag":1},{"title":"Gold for 12 months","plan_id":2}]},
            {"section_type":"suspended_state","heading":"Your membership is paused","title":"Gold"},
            {"section_type":"story","heading":"Members say","items":[{"title":"Saved on every dinner","subtitle":"Asha"}]},
            {"section_type":"activation_code","heading":"Have a code?","placeholder":"Enter your code"},
            {"section_type":"tutorial","heading":"How it works","items":[{"heading":"Buy a plan","subheading":"Pay once"}]},
            {"section_type":"offer_section","heading":"Offers","items":[{"heading":"Free dessert","subheading":"On every order"}]},
            {"section_type":"faqs","heading":"Questions","items":[{"title":"Can I cancel?","subtitle":"Any time"}]}]}}"""
        // Built before try so finally can always tear it down, even if setup throws.
        val controller = Robolectric.buildActivity(GoldPlanPageActivity::class.java, Intent(app, GoldPlanPageActivity::class.java))
        try {
            val activity = controller.setup().get()
            val page = activity.supportFragmentManager.findFragmentByTag(GoldPlanPageFragment.TAG) as GoldPlanPageFragment
            // Asks the view model for its adapter; its item count stays 0 until the served
            // sections become rows.
            val adapter = (page.viewModel as GoldPlanPageViewModel).createAdapter() as GoldPlanListAdapter
            // Polls for up to 10 seconds of real time, sleeping 50 ms per turn so the server's
            // answer can arrive, then running the work queued on the main looper.
            val deadline = System.currentTimeMillis() + 10_000
            while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // the list is on screen below the toolbar, its first rows laid out
            shadowOf(Looper.getMainLooper()).idle()
            // Both !! expect the binding and its list to exist once setup and the load have run.
            val list = page.binding!!.videoContainer!!
            assertTrue(list.height > 0 && list.childCount > 0)
            // A detached parent for inflating rows, so holders can be bound without the list
            // laying them out.
            val parent = FrameLayout(activity)
            // Each position builds a holder twice: once to key by its class, once to bind it and
            // read its texts; positions that share a class have their text lists flattened into
            // one list.
            val shown: Map<Class<*>, List<String>> = (0 until adapter.itemCount).groupBy({ position ->
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).javaClass as Class<*>
            }) { position ->
                val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                adapter.onBindViewHolder(holder, position)
                texts(holder.itemView)
            }.mapValues { it.value.flatten() }
            // the vertical plan tiles, the picked one and the other
            assertTrue(shown[PlanListHolder::class.java]!!.containsAll(listOf("Gold for 3 months", "Gold for 12 months")))
            // The suspended row is only required to exist, whatever it shows.
            assertTrue(shown.containsKey(SuspendedPlanHolder::class.java))
            assertTrue(shown[PlanDetailHolder::class.java]!!.contains("Saved on every dinner"))
            // The activation code row is found through its placeholder, which texts reads as the
            // hint.
            assertTrue(shown[EditorialItemHolder::class.java]!!.contains("Enter your code"))
            // FAQ texts only need to appear somewhere among the rows, whichever holder shows them.
            assertTrue(shown.values.flatten().containsAll(listOf("Can I cancel?", "Any time")))
            // Each checked section heading comes out in a spacing row of its own.
            assertTrue(shown[SnippetSpacingHolder::class.java]!!.containsAll(listOf("Pick a plan", "Members say", "Have a code?", "How it works", "Questions")))
            assertTrue(shown[PlanTitleHolder::class.java]!!.containsAll(listOf("Buy a plan", "Pay once")))
            // The offer row is only required to show somewhere, not in a particular holder.
            assertTrue(shown.values.flatten().contains("Free dessert"))
        } finally {
            // runCatching keeps a teardown failure from hiding the test's result, and the server
            // is stopped whatever happens.
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /** With a lightning offer whose end time has passed, the page shows its plans and is asked for once, not again and again. */
    @Test
    fun aLightningOfferThatHasEndedDoesNotReloadThePageOverAndOver() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        locationField.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 5 } })
        val server = LocalApiServer()
        // The timer's end is 3600 after its start, and both lie in the past when the test runs.
        server.answers["red/homepage.json"] = """{"response":{"sections":[
            {"section_type":"lightning","title":{"text":"Gold at half price"},"timer":{"start":1600000000,"end":1600003600}},
            {"section_type":"vertical_plans","heading":"Pick a plan","items":[{"title":"Gold for 3 months","plan_id":1,"default_flag":1}]}]}}"""
        val controller = Robolectric.buildActivity(GoldPlanPageActivity::class.java, Intent(app, GoldPlanPageActivity::class.java))
        try {
            val activity = controller.setup().get()
            val page = activity.supportFragmentManager.findFragmentByTag(GoldPlanPageFragment.TAG) as GoldPlanPageFragment
            val adapter = (page.viewModel as GoldPlanPageViewModel).createAdapter() as GoldPlanListAdapter
            val deadline = System.currentTimeMillis() + 10_000
            while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // the page stays open a while, as the user reads it
            repeat(40) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val parent = FrameLayout(activity)
            val shown = (0 until adapter.itemCount).flatMap { position ->
                val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                adapter.onBindViewHolder(holder, position)
                texts(holder.itemView)
            }
            // Exactly one homepage request shows that the ended offer triggered no reload during
            // those 4 seconds.
            assertEquals(1, server.requests.count { it.contains("red/homepage.json") })
            // The plan row must still show after the ended offer is handled.
            assertTrue(shown.contains("Gold for 3 months"))
        } finally {
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /** A paused membership with a 90 second timer shows 00:01:30 counting down, and the page is not asked for again. */
    @Test
    fun aPausedMembershipsTimerCountsDownFromItsDuration() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        locationField.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 5 } })
        val server = LocalApiServer()
        // A single suspended section whose timer has duration 90 and expiry_time 0, the label
        // texts being hrs, mins and secs.
        server.answers["red/homepage.json"] = """{"response":{"sections":[
            {"section_type":"suspended_state","heading":"Your membership is paused","title":"Gold",
             "timer_data":{"duration":90,"expiry_time":0,"hr_text":"hrs","min_text":"mins","sec_text":"secs"}}]}}"""
        val controller = Robolectric.buildActivity(GoldPlanPageActivity::class.java, Intent(app, GoldPlanPageActivity::class.java))
        try {
            val activity = controller.setup().get()
            val page = activity.supportFragmentManager.findFragmentByTag(GoldPlanPageFragment.TAG) as GoldPlanPageFragment
            // The timer is searched for inside the page's list, not the whole window.
            val list = page.binding!!.videoContainer!!
            val deadline = System.currentTimeMillis() + 10_000
            var timer: CountDownTimerView? = null
            // Polls until a CountDownTimerView exists in the list and is shown, within 10 seconds.
            while (timer == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                timer = timerIn(list)?.takeIf { it.isShown }
            }
            assertTrue("the timer is shown", timer != null)
            // the clock runs on a little while the user looks at it
            repeat(2) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            }
            // Keeps only texts made entirely of digits, dropping the hrs, mins and secs labels, so
            // the first three are hours, minutes and seconds.
            val digits = texts(timer!!).filter { it.all(Char::isDigit) }
            assertEquals("00", digits[0])
            assertEquals("01", digits[1])
            // 90 seconds is 00:01:30, and after about 2 seconds the seconds should read near 28;
            // the range 25 to 30 allows ticks to run a little more or less than that.
            assertTrue(digits.toString(), digits[2].toInt() in 25..30)
            // The countdown must not make the page ask for the homepage a second time.
            assertEquals(1, server.requests.count { it.contains("red/homepage.json") })
        } finally {
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /**
     * Returns the first CountDownTimerView in the tree, checking each view before its children and
     * ignoring visibility.
     */
    private fun timerIn(view: View): CountDownTimerView? = view as? CountDownTimerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().mapNotNull { timerIn(group.getChildAt(it)) }.firstOrNull() }

    /** A plan page served without sections shows the error with its retry, and the retry asks for the page again. */
    @Test
    fun aPlanPageWithoutSectionsShowsTheRetry() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        locationField.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 5 } })
        val server = LocalApiServer()
        // An empty sections list, which the page must treat as an error.
        server.answers["red/homepage.json"] = """{"response":{"sections":[]}}"""
        val controller = Robolectric.buildActivity(GoldPlanPageActivity::class.java, Intent(app, GoldPlanPageActivity::class.java))
        try {
            val activity = controller.setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            var retry: View? = null
            while (retry == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                // Waits until R.id.refresh_button exists and is shown.
                retry = activity.findViewById<View>(R.id.refresh_button)?.takeIf { it.isShown }
            }
            assertTrue("the retry is shown", retry != null)
            retry!!.performClick()
            // Shares the first loop's 10 second deadline and polls until the retry's request makes
            // two.
            while (server.requests.count { it.contains("red/homepage.json") } < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Exactly two: the first load and the one the retry caused, with no extra requests.
            assertEquals(2, server.requests.count { it.contains("red/homepage.json") })
        } finally {
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /**
     * Reads every TextView's text and hint, depth first; listOfNotNull drops a missing hint, empty
     * text is kept, and visibility is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text.toString(), view.hint?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRefundPageHandsItsInitModelToTheRefundFragment() {
        // The model is compared with the fragment's initModel through equals, so the same
        // membership map must arrive.
        val model = ProMembershipRefundInitModel(mapOf("membership_id" to "7"))
        val intent = Intent(app, GoldRefundMembershipActivity::class.java).putExtra("init_model", model)
        val activity = Robolectric.buildActivity(GoldRefundMembershipActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // Found by container id, so the fragment must sit in R.id.frameContainer.
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameContainer) as ProMembershipRefundFragment
        assertEquals(model, page.initModel)
        // the overlay shows the loader (2) while the page is asked for, or the retry (1) once it fails
        val overlay = activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)!!
        assertTrue(overlay.data!!.overlayType in setOf(1, 2))
    }

    @Test
    fun theRefundSuccessPageShowsItsFragmentAndClosesOnBack() {
        // A default init model is enough for the success page to open without finishing.
        val intent = Intent(app, GoldRefundSuccessActivity::class.java).putExtra("init_model", RefundMembershipInitModel())
        val activity = Robolectric.buildActivity(GoldRefundSuccessActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameContainer) is ProMembershipRefundSuccessFragment)
        // Back on the success page must finish the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
