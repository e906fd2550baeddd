/*
 * Robolectric tests for the dine screens. Each activity is built with an init model extra and
 * checked for one or more of these: hosting its fragment by tag, handing the model on through the
 * fragment's arguments, finishing on the back button, or finishing when started without a model.
 * The last test opens the table view deep link against a local server answer, drags the list with
 * synthetic touches until the last dish appears, and reads that dish's amount.
 */
package com.library.zomato.ordering.dine

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import dine.suborderdish.ui.SuborderDishView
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

/**
 * The tests share no state; the scroll test creates and stops its own server.
 */
@RunWith(RobolectricTestRunner::class)
class DineScreensTest {

    @Test
    fun theWelcomePageHostsItsFragmentOnlyWithAPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DineWelcomeActivity::class.java)
            .putExtra("init_model", DineWelcomeInitModel(mapOf("res_id" to "1")))
        val activity = Robolectric.buildActivity(DineWelcomeActivity::class.java, intent).setup().get()
        // With a model, the activity stays open and adds the fragment under its tag.
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DineWelcomeFragment"))

        // Built with no intent extra, the activity finishes during setup, so the fragment is shown
        // only when a model is given.
        assertTrue(Robolectric.buildActivity(DineWelcomeActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theTimelineHandsItsModelToItsFragmentAndClosesOnBack() {
        val model = DineTimelineInitModel(mapOf("order_id" to "7"))
        val intent = Intent(RuntimeEnvironment.getApplication(), DineTimelineActivity::class.java).putExtra("init_model", model)
        val activity = Robolectric.buildActivity(DineTimelineActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineTimelineFragment")!!
        // Compared with ==, so the check holds whether the arguments carry this instance or an
        // equal one.
        assertTrue(model == fragment.requireArguments().getSerializable("init_model"))

        // The back button must finish the activity, not only pop a fragment.
        activity.findViewById<android.view.View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTableReviewHandsItsModelToItsFragmentAndClosesOnBack() {
        val model = DineTableReviewInitModel(mapOf("res_id" to "1"))
        // This screen is started through its own createIntent, so the test covers the extra key
        // that helper uses.
        val activity = Robolectric.buildActivity(
            DineTableReviewActivity::class.java,
            DineTableReviewActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineTableReviewFragment")!!
        assertTrue(model == fragment.requireArguments().getSerializable("init_model"))

        activity.findViewById<android.view.View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePaymentStatusShowsItsFragmentOnlyWithAModel() {
        val model = DinePaymentStatusInitModel(mapOf("order_id" to "7"))
        val activity = Robolectric.buildActivity(
            DinePaymentStatusActivity::class.java,
            DinePaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        ).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DinePaymentStatusFragment"))

        // Like the welcome page, it finishes during setup when there is no model.
        assertTrue(Robolectric.buildActivity(DinePaymentStatusActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theHistoryOrderHandsItsModelToItsFragment() {
        val model = DineHistoryInitModel(mapOf("order_id" to "7"))
        // The history screen uses HISTORY_INIT_MODEL as its key, both in the intent and in the
        // fragment's arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), DineHistoryOrderActivity::class.java)
            .putExtra("HISTORY_INIT_MODEL", model)
        val activity = Robolectric.buildActivity(DineHistoryOrderActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineHistoryOrderFragment")!!
        assertTrue(model == fragment.requireArguments().getSerializable("HISTORY_INIT_MODEL"))
    }

    /** The table view link's review, whose dishes' amount capsules show only a hint but for the last one's amount. */
    @Test
    fun scrollingTheTableReviewDownShowsTheLastDishsAmount() {
        val server = LocalApiServer()
        // Eight dishes whose capsules hold only a hint, then a last dish whose capsule has a title
        // of 120, so the last row starts below the visible list.
        val hintOnly = listOf("Masala Dosa", "Rava Dosa", "Onion Uttapam", "Medu Vada", "Pongal", "Upma", "Kesari Bath", "Bisi Bele Bath")
            .joinToString(",") { """{"type":"SUB_ORDER_DISH_ITEM","title":{"text":"$it"},"capsule":{"hint":{"text":"Add amount"}}}""" }
        // The table view answer has a single tab that holds all nine items.
        server.answers["/dining/table_view"] = """{"status":"success","tabs":[{"title":{"text":"Table"},"items":[$hintOnly,
            {"type":"SUB_ORDER_DISH_ITEM","title":{"text":"Idli"},"capsule":{"title":{"text":"120"}}}]}]}"""
        val app = RuntimeEnvironment.getApplication()
        // A device id is stored in secure settings before the link is opened.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/table_view?res_id=5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        // The router starts the review activity, and that intent is used to build it.
        val review = Robolectric.buildActivity(DineTableReviewActivity::class.java, shadowOf(router.get()).nextStartedActivity).setup()
        try {
            val root = review.get().window.decorView
            // findViewsWithText matches text that contains the query, ignoring case; only the
            // first shown match is returned.
            fun shown(text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
            // A local poll like the other files' waitUntil: 10 000 ms wall-clock deadline, 20 ms
            // real sleep and 20 ms of looper time per round.
            fun waitFor(what: String, check: () -> Boolean) {
                val end = System.currentTimeMillis() + 10_000
                while (!check()) {
                    if (System.currentTimeMillis() > end) throw AssertionError("$what; requests: ${server.requests}")
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                }
            }
            waitFor("the first dish not shown") { shown("Masala Dosa") != null }
            // The RecyclerView that encloses the first dish is the list the drag must scroll.
            val list = generateSequence(shown("Masala Dosa")) { it.parent as? View }.first { it is RecyclerView }
            // The finger drags up the middle of the list, a little at a time, until the last dish is shown.
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            // The drag runs down the list's horizontal centre, in window coordinates.
            val x = at[0] + list.width / 2f
            // Each round is one full gesture, and rounds repeat until the last dish shows or the
            // deadline passes.
            waitFor("the last dish not shown") {
                val start = SystemClock.uptimeMillis()
                // Starts at 80% of the list height and moves up 6% ten times, ending at 20%: a
                // drag of 60% of the height over 200 ms of event time.
                var y = at[1] + list.height * 0.8f
                root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
                repeat(10) {
                    y -= list.height * 0.06f
                    root.dispatchTouchEvent(MotionEvent.obtain(start, start + 20L * (it + 1), MotionEvent.ACTION_MOVE, x, y, 0))
                }
                // The lift comes at 400 ms, after the last move at 200 ms.
                root.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_UP, x, y, 0))
                // 300 ms of looper time lets the scroll and layout settle before the check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                shown("Idli") != null
            }
            val row = generateSequence(shown("Idli")) { it.parent as? View }.first { it is SuborderDishView }
            // Exactly one shown view inside the last dish's row must contain 120.
            val amount = ArrayList<View>().also { row.findViewsWithText(it, "120", View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
            // That view must be an EditText holding exactly 120, the capsule title the server
            // sent.
            assertEquals("120", (amount as EditText).text.toString())
        } finally {
            // Runs in finally so that a failed wait still destroys both screens, newest first, and
            // stops the server.
            review.pause().stop().destroy()
            router.pause().stop().destroy()
            server.stop()
        }
    }
}
