/*
 * Runs the gold plan page end to end under Robolectric for a signed-in user. planPage serves a
 * homepage response holding the given sections, stores a user id and token, and starts the splash
 * screen until it starts its next screen. It then sets the location manager's city by reflection
 * and opens the plan page. shown polls the window's view tree for a visible text, scrolling every
 * list between polls, and tap climbs to the first clickable ancestor. close destroys every opened
 * screen, closes the served API and clears the location, so nothing carries into the next test.
 */
package com.application.zomato.red

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.red.planpage.view.GoldPlanPageActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The gold plan page's banner sections and its share card, as a signed-in user opens the page. */
@RunWith(RobolectricTestRunner::class)
class GoldPlanBannerAndShareCardTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that open builds, kept so close can tear them all down; the wildcard lets
     * screens of different types share the list.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Set only by planPage, so shown's `!!` needs planPage to have run first, and close skips it
     * when it is still null.
     */
    private var api: ServedApi? = null
    /**
     * The location manager's private location field, made accessible once and reused both to set a
     * city in planPage and to clear it in close.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Reversed so the last-opened screen, the plan page, goes before the splash. runCatching
        // keeps one failing teardown from skipping the rest, the API close and the location reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen is
     * already laid out. A null intent stands for a launcher start.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start of a stored user in a city, then the plan page with the served [sections]. */
    private fun planPage(sections: String): Activity {
        // The given section JSON is placed inside the sections array, so one object or several
        // comma-separated objects both work. The server is also kept in api for shown and close.
        val served = ServedApi(mapOf("red/homepage.json" to """{"response":{"sections":[$sections]}}""")).also { api = it }
        // commit writes synchronously, unlike apply, so the stored uid and token are in place
        // before the splash screen starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token").commit()
        // No intent, as when the app is started from the launcher.
        val splash = open(Splash::class.java, null)
        // Waits until the splash starts its next screen. That intent is only taken as a sign the
        // start flow is done and is never opened.
        served.waitFor { shadowOf(splash).nextStartedActivity }
        // Set after the splash has moved on and just before the plan page opens, so the page
        // starts with a city whose id is 5.
        location.set(ZomatoLocationManager, ZomatoLocation().apply { city = City().apply { id = 5 } })
        return open(GoldPlanPageActivity::class.java, Intent(app, GoldPlanPageActivity::class.java))
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order. A view that isn't
     * a ViewGroup gives a one-element list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text that reads [text] on the page, once shown; the user scrolls the page's list down to it. */
    private fun shown(page: Activity, text: String): TextView = api!!.waitFor {
        // Matches only a view that is shown and whose whole text equals the given text. When none
        // matches, it scrolls every list down by 60 pixels and yields null, so waitFor runs the
        // block again. Text below the fold therefore comes into view after a few polls.
        views(page.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: null.also { views(page.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 60) } }
    }

    /** A finger on [view]: the first clickable view from it up takes the tap. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable && it.hasOnClickListeners() }.performClick()

    @Test
    fun aBannerShowsItsTextsAndItsButtonOpensItsLink() {
        // One banner item with an image, a title, a subtitle and a button whose click action is a
        // deep link. The test checks that the link reaches the started intent.
        val page = planPage("""{"section_type":"banner","items":[{"image":"http://localhost:8080/banner.png",
            "title":{"text":"Dine out with friends"},"subtitle":{"text":"Bring them into Gold"},
            "button":{"text":"Invite now","click_action":{"type":"deeplink","deeplink":{"url":"zomato://refer_gold"}}}}]}""")
        // Each shown call waits, scrolling as needed, until that exact text is visible; the checks
        // run from the top of the banner down.
        shown(page, "Dine out with friends")
        shown(page, "Bring them into Gold")
        tap(shown(page, "Invite now"))
        // The intent started by the button tap must carry the banner's deep link as its data.
        assertEquals("zomato://refer_gold", shadowOf(page).nextStartedActivity.dataString)
    }

    @Test
    fun theShareCardShowsItsCodeAndCopyPutsTheCodeOnTheClipboard() {
        // A share card with a code box (the code and its copy label), an info box (usage and
        // expiry), a share button and share text.
        val page = planPage("""{"section_type":"super_power_share","title":{"text":"Your super power"},
            "subtitle":{"text":"Give a friend a month of Gold"},"code_box":{"code":{"text":"GOLD42"},"copy":{"text":"COPY"}},
            "info_box":{"usage":{"text":"Used 1 of 3 times"},"expiry":{"text":"Valid till 31 Dec"}},
            "button":{"text":"Share code"},"share_text":"Join Gold with GOLD42"}""")
        shown(page, "Give a friend a month of Gold")
        shown(page, "Used 1 of 3 times")
        shown(page, "GOLD42")
        tap(shown(page, "COPY"))
        // Read back from the system clipboard service. primaryClip is null unless something set a
        // clip, in which case the `!!` fails the test.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("GOLD42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
