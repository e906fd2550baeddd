/*
 * Builds intents by hand for the food-at-work screens, launches them under Robolectric and checks
 * the fragment each one adds. It also checks the arguments passed on, the result returned, or
 * whether the screen finishes when a required extra is missing. Most tests create a screen and
 * inspect it. One drives state through EventBus and one through saved preferences. Two serve JSON
 * through ServedApi and walk the view tree to find and tap rows. The city screen's class is loaded
 * by name with Class.forName.
 */
package com.library.tonguestun.faworderingsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ServedApi
import app.events.Event
import app.events.EventBus
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import com.library.tonguestun.faworderingsdk.location.selectcity.FWSelectCityFragment
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoActivity
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import com.library.tonguestun.faworderingsdk.personalinfo.view.CapturePersonalInfoActivity
import com.library.tonguestun.faworderingsdk.personalinfo.view.ChangeEmailFragment
import com.library.tonguestun.faworderingsdk.support.SupportActivity
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.library.tonguestun.faworderingsdk.support.intermediate.SupportIntermediateActivity
import com.zomato.ui.android.overlay.NitroOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FwScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theFeedbackPageHandsTheOrderToItsFragment() {
        // Each extra is keyed by a FeedbackActivity constant, and the fragment is expected to read
        // the order id and the for-result flag under those same keys.
        val intent = Intent(app, FeedbackActivity::class.java)
            .putExtra(FeedbackActivity.TITLE_BUNDLE_KEY, "Contact us")
            .putExtra(FeedbackActivity.ORDER_ID_BUNDLE_KEY, "o-1")
            .putExtra(FeedbackActivity.IS_FOR_RESULT_BUNDLE_KEY, true)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment")!!.requireArguments()
        assertEquals("o-1", args.getString(FeedbackActivity.ORDER_ID_BUNDLE_KEY))
        assertTrue(args.getBoolean(FeedbackActivity.IS_FOR_RESULT_BUNDLE_KEY))
    }

    @Test
    fun theVerificationInfoPageReturnsOkWhenTheInfoIsSaved() {
        // With the for-result flag set and no event published yet, the page must stay open.
        val intent = Intent(app, FwVerificationInfoActivity::class.java).putExtra("BUNDLE_KEY_IS_ACTIVITY_FOR_RESULT", true)
        val activity = Robolectric.buildActivity(FwVerificationInfoActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)

        // Publishing EmptyResult does not finish the page by itself. Idling the main looper runs
        // the queued delivery, and only then must the page finish with RESULT_OK.
        EventBus.publish(Event(EmptyResult))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Removes this activity's observer so that later EventBus publishes do not reach a screen
        // this test has already checked.
        EventBus.unsubscribe(EmptyResult, activity.resultObserver)
    }

    @Test
    fun theVerificationInfoPageWithASavedStepHidesItsLoaderOnceTheInfoShows() {
        // commit() writes synchronously, so the saved step is stored before the activity reads it
        // during setup.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putString("fw_user_current_state_meta_data", """{"title":"Almost there","description":"Verify your work email"}""").commit()
        val screen = Robolectric.buildActivity(FwVerificationInfoActivity::class.java,
            Intent(app, FwVerificationInfoActivity::class.java)).setup()
        // Runs the work queued on the main looper so the list and the loader are updated before
        // the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val page = views(screen.get().window.decorView)
        // The saved step's rows (its image, title and description) have reached the page's list.
        assertEquals(3, page.filterIsInstance<RecyclerView>().single().adapter!!.itemCount)
        // NitroOverlay is generic, so it is matched with a star projection.
        assertFalse("the loader still covers the page", page.filterIsInstance<NitroOverlay<*>>().single().isShown)
        screen.pause().stop().destroy()
    }

    @Test
    fun theEmailChangeScreenShowsTheEmailFragmentAndAnUnknownTypeNone() {
        // getIntent with a ChangeEmailContainer must select the fragment tagged
        // "change_email_fragment".
        val intent = CapturePersonalInfoActivity.getIntent(app, ChangeEmailContainer())
        val activity = Robolectric.buildActivity(CapturePersonalInfoActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("change_email_fragment") is ChangeEmailFragment)

        // A type of "x" matches nothing, and the test expects no fragment to be added at all. It
        // does not check whether the screen finishes.
        val other = Intent(app, CapturePersonalInfoActivity::class.java).putExtra(CapturePersonalInfoActivity.PERSONAL_INFO_TYPE, "x")
        assertTrue(Robolectric.buildActivity(CapturePersonalInfoActivity::class.java, other).setup().get()
            .supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theSupportPageHandsTheOrderToItsFragment() {
        // The order id is passed under the literal key that the fragment's arguments are read
        // with.
        val intent = Intent(app, SupportActivity::class.java).putExtra("ORDER_ID_BUNDLE_KEY", "o-2")
        val activity = Robolectric.buildActivity(SupportActivity::class.java, intent).setup().get()
        assertEquals("o-2", activity.supportFragmentManager.findFragmentByTag("SupportFragment")!!
            .requireArguments().getString("ORDER_ID_BUNDLE_KEY"))
    }

    @Test
    fun theSupportQuestionsNeedTheirListElseTheyClose() {
        // One blank SupportData is enough to count as a list; the identifier "payments" must reach
        // the fragment.
        val intent = Intent(app, SupportIntermediateActivity::class.java)
            .putExtra(SupportIntermediateActivity.FAQ_IDENTIFIER_BUNDLE_KEY, "payments")
            .putParcelableArrayListExtra(SupportIntermediateActivity.SUPPORT_DATA_LIST_BUNDLE_KEY, arrayListOf(SupportData()))
        val activity = Robolectric.buildActivity(SupportIntermediateActivity::class.java, intent).setup().get()
        assertEquals("payments", activity.supportFragmentManager.findFragmentByTag("SupportIntermediateFragment")!!
            .requireArguments().getString(SupportIntermediateActivity.FAQ_IDENTIFIER_BUNDLE_KEY))

        // The same identifier without the list must make the screen finish during setup.
        val noList = Intent(app, SupportIntermediateActivity::class.java)
            .putExtra(SupportIntermediateActivity.FAQ_IDENTIFIER_BUNDLE_KEY, "payments")
        assertTrue(Robolectric.buildActivity(SupportIntermediateActivity::class.java, noList).setup().get().isFinishing)
    }

    @Test
    fun aSupportTopicWithoutACategoryOpensItsQuestions() {
        // The first category has one topic. The second has no "category" field and two topics, and
        // those two are what the tap below must pass on, in the order they were served.
        ServedApi(mapOf("app_tags/support" to """{"data":[
            {"category":"Payments","topics":[{"id":"1","question":"Refund?","answer":"Yes"}]},
            {"topics":[{"id":"2","question":"Where is my order?"},{"id":"3","question":"Can I cancel?"}]}]}""")).use { server ->
            val screen = Robolectric.buildActivity(SupportActivity::class.java, Intent(app, SupportActivity::class.java)).setup()
            try {
                fun views(v: View): List<View> =
                    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
                // Waits until the "Payments" heading is shown, meaning the served response has
                // been rendered.
                server.waitFor {
                    views(screen.get().window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Payments" }
                }
                // The topic rows (title between icons); the one without a category has a blank title.
                val row = views(screen.get().window.decorView).filter { it.id == R.id.simple_text_right_icon }
                    .map { it.parent as ViewGroup }
                    .single { row -> views(row).any { it is TextView && it.id != R.id.simple_text_right_icon && it.id != R.id.simple_text_left_icon && it.text.isBlank() } }
                // Clicks the row that holds the blank title; the shadow records the activity this
                // starts instead of launching it.
                row.performClick()

                val next = shadowOf(screen.get()).nextStartedActivity
                assertEquals(SupportIntermediateActivity::class.java.name, next.component!!.className)
                // The two questions must arrive in their served order.
                assertEquals(listOf("Where is my order?", "Can I cancel?"),
                    next.getParcelableArrayListExtra<SupportData>(SupportIntermediateActivity.SUPPORT_DATA_LIST_BUNDLE_KEY)!!.map { it.question })
            } finally {
                screen.pause().stop().destroy()
            }
        }
    }

    @Test
    fun theCityPageHandsItsStartFlagToTheCityFragment() {
        // The class is loaded by name and cast so that supportFragmentManager is reachable on it.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.library.tonguestun.faworderingsdk.location.activity.ValtaVoActivity") as Class<AppCompatActivity>
        val intent = Intent(app, type).putExtra("SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY", true)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The fragment is tagged with FWSelectCityFragment's simple class name.
        val fragment = activity.supportFragmentManager.findFragmentByTag(FWSelectCityFragment::class.java.simpleName)!!
        assertTrue(fragment.requireArguments().getBoolean("SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY"))
    }
}
