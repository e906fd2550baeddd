/*
 * Checks what a profile header shows for a user's areas of expertise when a signed-in user follows
 * a profile link. Each test first serves the user's details from a ServedApi under the key
 * userdetails.json/<id> and stores a uid and access token in the settings preferences. It then
 * opens Splash and sets a location before DeepLinkRouter routes the link. Next it pulls the
 * router's started intents until it reaches UserProfileActivity, opens that screen, and searches
 * its whole view tree. Every opened controller and the server are torn down in close(), together
 * with the location held on the shared location manager.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.atom.ZTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The profile header's expertise pills, as a signed-in user opens a foodie's profile link. */
@RunWith(RobolectricTestRunner::class)
class ProfileExpertisePillsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened through open() is kept here so that close() can pause, stop and
     * destroy it after the test, whether the test passed or failed.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Each test assigns this, so close() can shut the server even when an assertion fails part way
     * through.
     */
    private var api: ServedApi? = null

    @After
    fun close() {
        // Screens are destroyed newest first, so a screen is closed before the one that started
        // it; runCatching lets a failing teardown skip to the next screen instead of leaving the
        // server open.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        // the chosen place is no part of the next test's start
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * setup() runs the activity through create, start and resume to a visible state before the
     * instance is returned, and the controller is recorded first so it is cleaned up even if setup
     * throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Flattens the tree depth first: the view itself, then each child's whole subtree in child
     * order; a view that is not a ViewGroup yields a list of one.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Builds one expertise entry with fixed review and photo counts; for example, expertise(5,
     * "Old Quay") gives subzone_id 5 and subzone_name Old Quay.
     */
    private fun expertise(id: Int, name: String) = """{"subzone_id":$id,"subzone_name":"$name","num_reviews":2,"num_photos":1}"""

    @Test
    fun aFoodieExpertInFourPlacesShowsThreePillsAndOneMore() {
        // Four areas are served so that more exist than the header shows as separate pills.
        val served = ServedApi(mapOf("userdetails.json/77" to """{"id":77,"name":"Ravi","expertise":[${expertise(5, "Old Quay")},
            ${expertise(6, "Tanner Row")},${expertise(7, "Mill Lane")},${expertise(8, "Salt Street")}]}""")).also { api = it }
        // commit() writes synchronously, so the uid and token are stored before Splash reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token").commit()
        val splash = open(Splash::class.java, null)
        // Splash counts as done once it has started another screen, so the location set next is
        // not overwritten by its start-up.
        served.waitFor { shadowOf(splash).nextStartedActivity }
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://u/77")))
        // The router may start more than one screen; nextStartedActivity pops intents until the
        // profile's, and first() throws if the queue runs out without one.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == UserProfileActivity::class.java.name }
        val profile = open(UserProfileActivity::class.java, intent)
        // takeIf keeps waitFor retrying until exactly four visible tags are laid out, so a header
        // still being bound is never compared.
        val pills = served.waitFor {
            views(profile.window.decorView).filterIsInstance<ZTag>().filter { it.isShown }.map { it.text.toString() }.takeIf { it.size == 4 }
        }
        // With four areas served and three shown as names, the fourth pill counts the rest: one
        // more, written as " + 1 " followed by the more_cuisines string.
        assertEquals(listOf("Old Quay", "Tanner Row", "Mill Lane", " + 1 " + app.getString(R.string.more_cuisines)), pills)
    }

    @Test
    fun aFoodieWithNoExpertiseStillShowsTheirName() {
        // A null expertise list checks that the header still binds the rest of the user's details.
        val served = ServedApi(mapOf("userdetails.json/78" to """{"id":78,"name":"Meera","expertise":null}""")).also { api = it }
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token").commit()
        val splash = open(Splash::class.java, null)
        served.waitFor { shadowOf(splash).nextStartedActivity }
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://u/78")))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == UserProfileActivity::class.java.name }
        val profile = open(UserProfileActivity::class.java, intent)
        // There is no assert here: the test relies on waitFor only returning once a shown TextView
        // reads the served name.
        served.waitFor { views(profile.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Meera" } }
    }
}
