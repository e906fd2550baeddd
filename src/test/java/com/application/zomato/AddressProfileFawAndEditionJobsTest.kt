/*
 * Drives whole app flows from a stored signed-in user. Each test builds a ServedApi with canned
 * responses keyed by request fragment, then calls open(). open() starts Splash, sets a location,
 * sends a deep link through DeepLinkRouter and builds the screen the router started from that
 * intent. Views are found by their text across every window, tapped through their nearest
 * clickable ancestor, and outgoing requests are checked in api.requests. close() tears down
 * screens newest first, closes the api and resets the user and location held in shared objects,
 * which would otherwise carry over into the next test.
 */
package com.application.zomato

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bridge.ResponseCache
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import app.network.ResponseParser
import com.application.zomato.activities.Splash
import com.application.zomato.data.User
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.usermanager.UserManager
import com.library.tonguestun.faworderingsdk.favourites.FwFavouritesItemActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.nitro.tablecell.ZListItem
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** An address's options, edit profile's save and phone, food at work's "View all" and the edition dashboard's card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AddressProfileFawAndEditionJobsTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each test assigns this before open(), and close() reads it.
     */
    private lateinit var api: ServedApi
    /**
     * Every controller built during a test, in build order, so close() can tear them down newest
     * first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching lets the remaining screens close even if one teardown throws.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // UserManager.currentUser is shared, so it is cleared here to keep this test's user from
        // the next one.
        UserManager.currentUser.value = null
        // Reflection clears the private zomatoLocation field that ZomatoLocationManager inherits
        // from BaseLocationManager, dropping the location set in open().
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A stored signed-in user (with [prefs]) starts the app and opens [link]; the screen it opens. */
    private fun open(link: String, prefs: Map<String, String> = emptyMap()): android.app.Activity {
        // Stores uid 7, the token and any extra prefs in one edit; commit() writes before Splash
        // reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7)
            .putString("access_token", "token-7").apply { prefs.forEach { (k, v) -> putString(k, v) } }.commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        // Runs main-thread tasks due within one second of the clock, letting Splash finish its
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Sets a current location with address id 11 before the link is routed.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)
        // The router reads the link from the "uri" extra; it is expected to start the screen for
        // that link.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).also { screens += it }.setup().get()
        // Throws NullPointerException if the router started nothing.
        val next = shadowOf(router).nextStartedActivity
        // Builds the started screen from the router's own intent, so the screen sees the same
        // extras.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .also { screens += it }.setup().get()
    }

    /**
     * Lists the view and then its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of every window (the page's, its dialogs'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown && it.height > 0 }

    /**
     * Matches on trimmed text and, through shownViews' order, returns the match in the topmost
     * window.
     */
    private fun waitFor(text: String): View = api.waitFor { shownViews().firstOrNull { it is TextView && it.text.toString().trim() == text } }

    /** Taps the first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // Walks up from the view through its parents; first() throws if none of them is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAddresssOptionsOfferEditAndDeleteAndDeletePostsTheRemovalOnceConfirmed() {
        // Serves two addresses, ids 7 and 8, and answers removal with an empty object.
        api = ServedApi(mapOf("get_user_addresses_with_subzones.json" to ADDRESSES, "remove_user_address.json" to "{}"))
        open("zomato://addressbook")
        // Climbs from the "Casa Verde" title to the ZListItem row that holds it.
        val row = generateSequence(waitFor("Casa Verde")) { it.parent as? View }.filterIsInstance<ZListItem>().first()
        assertTrue("the ⋮ is drawn", row.binding.proceedIconView.isShown)
        tap(row.binding.proceedIconView)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Edit", "Delete"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
        // Calls the menu's click listener directly with the Delete item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_delete))
        waitFor("Delete this address?")
        // The confirmation dialog's "Yes" must be shown before it is tapped.
        tap(waitFor("Yes"))
        // The removal request must name address_id=7, Casa Verde's id in ADDRESSES, not 8.
        api.waitFor { api.requests.firstOrNull { "remove_user_address.json" in it && "address_id=7" in it } }
    }

    @Test
    fun editProfileSavesAFourLetterNameAndEditPhoneNumberOpensWithTheStoredNumber() {
        // The stored profile: name "Asha", with a mobile number that the phone screen must later
        // receive.
        val user = User().apply { setName("Asha"); mobile = "9876543210"; countryId = 1; countryISDCode = "+91" }
        api = ServedApi(mapOf("edituser.json" to """{"status":"success"}"""))
        // the profile stored for the signed-in user, in place before the app reads it
        ResponseCache.saveToCache("user_manager_cached_user", user, "UserData", 86400)
        // Goes on only once the cached user can be read back with this mobile number.
        api.waitFor { UserManager.getCachedUser().value?.takeIf { it.mobile == user.mobile } }
        val activity = open("zomato://edit_profile") as EditProfileActivity
        // Replaces the name with "Odil", a four-letter name.
        activity.binding.inputFieldUsername.getzEditTextFinalViewHolder().editText.setText("Odil")
        tap(activity.binding.resetBtn)
        // The edit request must carry the new name.
        api.waitFor { api.requests.firstOrNull { "edituser.json" in it && "name=Odil" in it } }
        // Taps the phone action by the label the profile's view model gives it.
        tap(waitFor(activity.profileViewModel.phoneActionText))
        val verify = shadowOf(activity).nextStartedActivityForResult.intent
        // The verification screen, started for a result, must receive the stored number unchanged.
        assertEquals("9876543210", verify.getStringExtra("PHONE_NUMBER_BUNDLE_KEY"))
    }

    /** Food at work's home, for the linked user, served a "Quick order" section with its "View all". */
    private fun openFawHome(): android.app.Activity {
        // One heading snippet, with the type string exactly as given, whose right text is "View
        // all"; the home's cafe is in building qv-b1.
        val home = """{"data":{"attributes":{"data":[{"type":"SNIPPET_SEACTION_HEADING","data":{"title":"Quick order","right_text":"View all"}}],
            "current_cafe":{"building":{"id":"qv-b1"}}}}}"""
        // the food-at-work account linked to the signed-in user
        ResponseCache.saveToCache("user_manager_cached_user", ResponseParser.getGson().fromJson("""{"faw_linked":true}""", User::class.java), "UserData", 86400)
        // The food-at-work user is in HOME_SCREEN state, in the same building qv-b1 as the home
        // response.
        val user = """{"data":{"id":"fw-7","type":"user","attributes":{"state":"HOME_SCREEN","current_cafe":{"building":{"id":"qv-b1"}}}}}"""
        api = ServedApi(mapOf("food_counters.json" to home, "users/details" to user))
        // Food-at-work tokens, ids, state and building are stored along with the signed-in user
        // before the app starts.
        return open("zomato://fawhome", mapOf("fw_access_token" to "fw-token",
            "fw_client_id" to "fw-client", "faw_auth_uid" to "fw-7", "user_linked" to "fw_linked", "fw_user_current_state" to "HOME_SCREEN",
            "fw_city_id" to "qv", "fw_location_id" to "qv-l", "fw_building_id" to "qv-b1"))
    }

    @Test
    fun viewAllOfTheQuickOrderSectionOpensTheFavourites() {
        val activity = openFawHome()
        tap(waitFor("View all"))
        // Tapping "View all" is expected to start FwFavouritesItemActivity.
        assertEquals(FwFavouritesItemActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theQuickOrderSectionsViewAllIsDrawnInRed() {
        val activity = openFawHome()
        // Compares the text's colour with sushi_red_500 resolved in the activity's context.
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_red_500), (waitFor("View all") as TextView).currentTextColor)
    }

    @Test
    fun theEditionDashboardShowsTheCardItsInfoBoxAndTheTransactions() {
        // Nests the data under a key equal to its type: item("x", "{}") gives {"type":"x","x":{}}.
        fun item(type: String, data: String) = """{"type":"$type","$type":$data}"""
        val card = item("edition_dashboard_snippet", """{"card_image":{"title":{"text":"Edition Card"}}}""")
        val box = item("edition_dashboard_snippet", """{"right_box":{"section1":{"title":{"text":"Rs 5,000"},"subtitle1":{"text":"Available limit"}}}}""")
        // Two transaction items, joined with commas so they sit in the items array after the box.
        val spends = listOf("Cafe Mocha", "Book Depot").joinToString(",") { item("edition_transaction_snippet", """{"title":{"text":"$it"}}""") }
        // The page request serves the card; the summary request serves the info box and then the
        // transactions.
        api = ServedApi(mapOf("edition/dashboard/page" to """{"status":"success","items":[$card]}""", "edition/dashboard/summary" to """{"status":"success","items":[$box,$spends]}"""))
        open("zomato://edition/dashboard")
        // Each of the five texts must be found shown on screen.
        listOf("Edition Card", "Rs 5,000", "Available limit", "Cafe Mocha", "Book Depot").forEach { waitFor(it) }
    }

    private companion object {
        /**
         * Two addresses, ids 7 and 8, with "Casa Verde" on id 7.
         */
        const val ADDRESSES = """{"user":{"addresses":[{"address":{"id":7,"display_title":"Casa Verde","display_subtitle":"12 Park Street"}},
            {"address":{"id":8,"display_title":"Mill Works","display_subtitle":"4 Mill Road"}}]}}"""
    }
}
