/*
 * Opens the food-at-work screens through their deep links and checks what each one hands to its
 * fragment or shows on screen. Each test turns a path, and an optional source, into an intent with
 * link(). It launches that intent with Robolectric's setup(), which drives the activity through
 * create to resume. The test then reads fragments by tag or calls the activity directly. The last
 * test serves a profile response through ServedApi and searches the laid-out view tree for a
 * served row.
 */
package com.library.tonguestun.faworderingsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import app.privolia.PrivoLiaUtils
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponseContainer
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity
import com.library.tonguestun.faworderingsdk.orderdetail.OrderDetailFragment
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity
import com.library.tonguestun.faworderingsdk.refercompany.view.ReferCompanyActivity
import com.library.tonguestun.faworderingsdk.menu.api.models.RenteNixAttributes
import com.library.tonguestun.faworderingsdk.support.answer.FAQAnswerActivity
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileActivity
import com.library.tonguestun.faworderingsdk.user.view.FwUserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The food-at-work screens that its deep links ("counter/<id>", "order/<id>", "od/<id>", "rc", "profile") open. */
@RunWith(RobolectricTestRunner::class)
class FwLinkScreensTest {

    /**
     * A getter, so each use reads the application of the test that is running now rather than a
     * value captured when the class is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null source passes no Bundle at all; otherwise the source travels under "fw_source". The
     * !! fails the test at once when no intent is built for the path.
     */
    private fun link(path: String, source: String? = null): Intent =
        PrivoLiaUtils.createDeepLinkIntent(app, "zomato://faw/$path", source?.let { Bundle().apply { putString("fw_source", it) } })!!

    @Test
    fun theCounterLinkOpensThatCounterAndTitlesItWithTheLoadedMenu() {
        // After setup() the activity has read its intent, so the counter id and the source taken
        // from "counter/12" and "home" are already on its fields.
        val activity = Robolectric.buildActivity(MenuActivity::class.java, link("counter/12", "home")).setup().get()
        assertEquals("12", activity.counterId)
        assertEquals("home", activity.fwSource)

        // Builds only the data.attributes.name path that the toolbar title is read from.
        val menu = MenuResponse().apply {
            data = MenuResponseContainer().apply { attributes = RenteNixAttributes().apply { name = "Juice bar" } }
        }
        // A menu for counter "7" arrives while counter "12" is open, and the test expects it to be
        // ignored: menuResponse stays null. The same menu for "12" is then accepted and titles the
        // toolbar "Juice bar".
        activity.onMenuLoaded("7", menu)
        assertEquals(null, activity.menuResponse)
        activity.onMenuLoaded("12", menu)
        assertEquals("Juice bar", activity.toolbar!!.titleString)
    }

    @Test
    fun theOrderLinkShowsTheOrderStatusAndTheDetailLinkTheDetail() {
        // "order/55" is expected to reach OrderStatusFragment with that id and with refreshing
        // switched on.
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, link("order/55")).setup().get()
        val args = status.supportFragmentManager.findFragmentByTag("OrderStatusFragment")!!.requireArguments()
        assertEquals("55", args.getString("ORDER_ID_BUNDLE_KEY"))
        assertTrue(args.getBoolean("REFRESHING_ENABLED_BUNDLE_KEY"))

        // "od/56" opens the same activity class, but it must show OrderDetailFragment instead of
        // the status fragment.
        val detail = Robolectric.buildActivity(OrderStatusActivity::class.java, link("od/56")).setup().get()
        val fragment = detail.supportFragmentManager.findFragmentByTag("OrderDetailFragment")
        assertTrue(fragment is OrderDetailFragment)
        assertEquals("56", fragment!!.requireArguments().getString("ORDER_ID_BUNDLE_KEY"))
    }

    @Test
    fun theReferCompanyLinkHandsItsSourceToTheIntro() {
        // The "menu" source given to link() must reach the intro fragment's arguments under the
        // same "fw_source" key.
        val activity = Robolectric.buildActivity(ReferCompanyActivity::class.java, link("rc", "menu")).setup().get()
        assertEquals("menu", activity.supportFragmentManager.findFragmentByTag("ReferCompanyIntroFragment")!!
            .requireArguments().getString("fw_source"))
    }

    @Test
    fun theProfileLinkShowsTheProfileUnderItsTitle() {
        val activity = Robolectric.buildActivity(FwUserProfileActivity::class.java, link("profile")).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(FwUserProfileFragment.TAG) is FwUserProfileFragment)
        assertEquals(app.getString(R.string.title_food_at_work_profile), activity.toolbar!!.titleString)
    }

    @Test
    fun anAnswerOpensForItsQuestionAndClosesWithoutOne() {
        // A plain host activity is enough, because startAnswer only starts an intent, which the
        // shadow records instead of launching.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val question = SupportData()
        FAQAnswerActivity.startAnswer(host, question, "o-3")
        // Takes the intent that startAnswer recorded, so the answer screen is built from exactly
        // what startAnswer put in it.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(FAQAnswerActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("FAQAnswerFragment")!!.requireArguments()
        assertEquals("o-3", args.getString("ORDER_ID_BUNDLE_KEY"))
        // Only checks that the SupportData came through the parcel as non-null, not its contents.
        assertTrue(args.getParcelable<SupportData>("SUPPORT_DATA_BUNDLE_KEY") != null)
        assertFalse(activity.isFinishing)

        // An intent with no question or order extras must make the answer screen finish during
        // setup.
        assertTrue(Robolectric.buildActivity(FAQAnswerActivity::class.java, Intent(app, FAQAnswerActivity::class.java))
            .setup().get().isFinishing)
    }

    @Test
    fun theProfileShowsItsKnownItemWhenTheServerAlsoSendsAnItemOfAnUnknownType() {
        // The first item has a type the profile does not know; the test expects the known
        // left-right row to be laid out anyway. use closes the server even if the test fails.
        ServedApi(mapOf("users/profile" to """{"data":{"page_title":"Profile","attributes":{"data":[
            {"type":"foo_snippet","data":{"title":{"text":"Something new"}}},
            {"type":"text_snippet_left_right","data":{"left_text":{"text":"Badge balance"},"right_text":{"text":"120"}}}]}}}""")).use { server ->
            val screen = Robolectric.buildActivity(FwUserProfileActivity::class.java, link("profile")).setup()
            try {
                // Flattens the view tree depth-first, each parent before its children.
                fun views(v: View): List<View> =
                    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
                // The lambda returns null until a shown TextView reading "Badge balance" has a
                // nonzero height, meaning it has been laid out and not only attached.
                server.waitFor {
                    views(screen.get().window.decorView).firstOrNull { it is TextView && it.isShown && it.height > 0 && it.text.toString() == "Badge balance" }
                }
            } finally {
                // Runs even when waiting fails, so the screen is torn down while the server is
                // still open.
                screen.pause().stop().destroy()
            }
        }
    }
}
