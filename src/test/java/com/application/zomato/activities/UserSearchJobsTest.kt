/*
 * Drives the user search the way a signed-in user reaches it: stored credentials and a location,
 * the invite link through DeepLinkRouter, the find-friends page, then a tap on its search row.
 * ServedApi answers requests from the mutable answers map, and reading any value waits on the hold
 * latch. A test can therefore hold the server's answer back past a later edit of the field. Each
 * opened screen is kept in screens and torn down in reverse in close, which also closes the server
 * and clears the location manager's stored location.
 */
package com.application.zomato.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.progressView.ZProgressView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The user search, opened from "Find foodies" (`zomato://invite`) as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class UserSearchJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * One user, Ravi, with 12 followers and 3 reviews; the first test expects his row to read "3
     * reviews · 12 followers".
     */
    private val answers = mutableMapOf("usersearch.json" to """{"users":[{"user":{"id":81,"name":"Ravi","no_of_followers":12,"no_of_reviews":3}}]}""")
    /** The server sends its answer only once this opens. */
    private var hold = CountDownLatch(0)
    /**
     * The entries are rebuilt from answers on each read, so a change to answers made mid-test is
     * served on the next request. Reading a value waits up to ten seconds on hold, and the default
     * latch of 0 lets it through at once.
     */
    private val api = ServedApi(object : AbstractMap<String, String>() {
        override val entries get() = answers.entries.map { e -> object : Map.Entry<String, String> {
            override val key = e.key
            override val value get() = e.value.also { hold.await(10, TimeUnit.SECONDS) }
        } }.toSet()
    })
    /**
     * Reflective handle on the location manager's private zomatoLocation field. It is set before a
     * screen opens and reset to null after each test, so no location carries over.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Reversed so the last screen opened is torn down first; runCatching keeps one failing
        // teardown from skipping the others, the server close or the location reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * Lists a view and all its descendants depth-first, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Waits through ServedApi until a visible TextView under root shows exactly text, and returns
     * that view.
     */
    private fun shown(root: View, text: String) = api.waitFor { views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }

    private fun openSearch(): SearchUser {
        // commit() writes at once, so the uid and token are stored before the router screen is
        // built.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        screens += Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://invite").putExtra("isSourceInApp", true)).setup()
        // Drains the app's started-activity queue up to the find-friends page's intent; first
        // throws if the router never started it.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == NitroFindFriendsActivity::class.java.name }
        val page = Robolectric.buildActivity(NitroFindFriendsActivity::class.java, intent).also { screens += it }.setup().get()
        // The tap goes to the nearest clickable view on the label's parent chain, starting with
        // the label itself.
        generateSequence(shown(page.window.decorView, "Search for people by name")) { it.parent as? View }.first { it.isClickable }.performClick()
        // The search screen is built from the intent that the tap started on the find-friends
        // page.
        return Robolectric.buildActivity(SearchUser::class.java, shadowOf(page).nextStartedActivity).also { screens += it }.setup().get()
    }

    // The page drops an answer that comes before its typing timer (10 ms of real time, on its own thread) has fired.
    private fun type(search: SearchUser, text: String) =
        views(search.window.decorView).filterIsInstance<EditText>().first().setText(text).also { Thread.sleep(200) }

    /**
     * Changing answers between the two searches gives the second request an empty list; the empty
     * state then names the typed query in quotes.
     */
    @Test
    fun aUserRowShowsReviewsAndFollowersAndAnEmptySearchNamesTheQuery() {
        val search = openSearch()
        type(search, "Ravi")
        shown(search.window.decorView, "3 reviews · 12 followers")
        answers["usersearch.json"] = """{"users":[]}"""
        type(search, "Zed")
        shown(search.window.decorView, "No users found for \"Zed\"")
    }

    @Test
    fun anEmptyAnswerThatComesAfterTheFieldIsClearedShowsNoMessage() {
        // With hold closed, the request for "ab" goes out but its empty answer is held back. The
        // field is cleared, the answer is then let through, and the no-results text must stay
        // hidden once the progress view is gone.
        val search = openSearch()
        answers["usersearch.json"] = """{"users":[]}"""
        hold = CountDownLatch(1)
        type(search, "ab")
        // Waits until the request is sent, so the clearing below comes while its answer is still
        // held.
        api.waitFor { api.requests.firstOrNull { it.contains("usersearch.json") } }
        type(search, "")
        hold.countDown()
        // takeIf turns false into null, so waitFor keeps polling until no progress view is shown.
        api.waitFor { views(search.window.decorView).none { it is ZProgressView && it.isShown }.takeIf { it } }
        val message = search.findViewById<TextView>(R.id.no_results_text)
        assertFalse("shown: ${message.text}", message.isShown)
    }
}
