/*
 * Starts the app as a stored signed-in user, follows the onboarding link, and opens the onboarding
 * page with a served page built from the given sections. The helper shown waits for a visible text
 * and scrolls the page's lists between tries, so rows below the screen get laid out. One test
 * checks that both halves of a fee row show their prices, discounts and titles. The other checks
 * that a slider row shows its served value both as text and as the seek bar's position.
 */
package com.zomato.library.edition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The edition onboarding page's fee row, as a signed-in user opens the onboarding link. */
@RunWith(RobolectricTestRunner::class)
class EditionOnboardingFeeRowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var api: ServedApi? = null

    @After
    fun close() {
        // Screens close newest first; a failure closing one does not stop the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        // Cleared so the next test starts without this test's instance.
        OrderSDK.instance = null
        // Clears the place set in onboardingPage, so the next test does not start with it.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Every view in the tree, parent before children, root included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text that reads [text] on the page, once shown; the user scrolls the page's list down to it. */
    private fun shown(page: Activity, text: String): TextView = api!!.waitFor {
        // Each try looks for a shown TextView with exactly this text. When none is found, every
        // RecyclerView scrolls down 60 px and null is returned, so waitFor tries again further
        // down the list.
        views(page.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: null.also { views(page.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 60) } }
    }

    /** A signed-in user opens the onboarding link, and the page is served [sections]. */
    private fun onboardingPage(sections: String): Activity {
        // The served page is just a wrapper around the sections passed in.
        val served = ServedApi(mapOf("edition/onboarding/page" to """{"status":"success","card_sections":[$sections]}""")).also { api = it }
        // commit stores uid 42 and the token synchronously, before the launcher screen reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token").commit()
        val splash = open(Splash::class.java, null)
        served.waitFor { shadowOf(splash).nextStartedActivity }
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://edition/onboarding?card_type=premium&source=push")))
        // Started intents are drained until the onboarding screen's intent appears, and that
        // screen is then opened here.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == EditionOnboardingActivity::class.java.name }
        return open(EditionOnboardingActivity::class.java, intent)
    }

    @Test
    fun theFeeRowShowsItsServedPricesAndTitles() {
        val page = onboardingPage("""{"type":"edition_fee_snippet","edition_fee_snippet":{
              "left_section":{"price":{"text":"Rs 999","strikethrough":true},"discount":{"text":"Free"},"title":{"text":"Joining fee"}},
              "right_section":{"price":{"text":"Rs 499"},"discount":{"text":"Rs 0"},"title":{"text":"Annual fee"}}}}""")
        // Only presence is checked; the order and the strikethrough on Rs 999 are not.
        listOf("Rs 999", "Free", "Joining fee", "Rs 499", "Rs 0", "Annual fee").forEach { shown(page, it) }
    }

    @Test
    fun theSliderThumbSitsAtTheServedValueItShows() {
        // The slider ranges from 0 to 1000 in steps of 100 and starts at 500.
        val page = onboardingPage("""{"type":"edition_cashback_slider","edition_cashback_slider":{"bottom_section":{"items":[
            {"type":"edition_slider","edition_slider":{"title":{"text":"Monthly spend"},"slider":{"max":1000,"step":100,"value":500}}}]}}}""")
        // The title's parent is taken as the slider row, so both lookups below stay inside it.
        val row = shown(page, "Monthly spend").parent as ViewGroup
        assertEquals("500", row.findViewById<TextView>(R.id.tv_value).text.toString())
        // Progress is the served value 500 itself, not the step count 5 that 500 / 100 would give.
        assertEquals(500, row.findViewById<SeekBar>(R.id.sb_edition_slider).progress)
    }
}
