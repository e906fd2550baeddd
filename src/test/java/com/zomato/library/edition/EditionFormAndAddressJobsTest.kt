/*
 * Drives a full app start for a stored signed-in user. The user is written into preferences, the
 * launcher screen opens and a place is set. A deep link is then followed through the router, and
 * the edition page it starts is opened, with page and submit answers supplied by a ServedApi.
 * Helpers find shown text, the first shown input field and the clickable view a tap lands on. The
 * form test checks that the required name blocks any submit and then checks the posted body; the
 * address test checks the body posted for a tapped address.
 */
package com.zomato.library.edition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.form.views.EditionFormActivity
import com.zomato.ui.lib.molecules.ZTextInputField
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

/** The edition card's basic application form and delivery address page, as a signed-in user opens their links. */
@RunWith(RobolectricTestRunner::class)
class EditionFormAndAddressJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened, so close can shut them down newest first.
     */
    private val screens = ArrayList<ActivityController<*>>()
    private var api: ServedApi? = null

    @After
    fun close() {
        // Newest screen first; runCatching lets the remaining screens still close if one fails.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        // Clears the shared instance so the next test starts without it.
        OrderSDK.instance = null
        // the chosen place is no part of the next test's start
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is recorded before setup runs, so a screen that throws during setup is still
     * torn down.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start of a stored user, then [link] handed to the app; returns the screen the link opens. */
    private fun <T : Activity> startThenFollow(answers: Map<String, String>, link: String, type: Class<T>): Pair<ServedApi, T> {
        // Answers are keyed by path, such as edition/qde/page; the server is kept in api so close
        // can shut it.
        val served = ServedApi(answers).also { api = it }
        // commit writes synchronously, so uid 42 and the token are stored before the launcher
        // screen reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token").commit()
        // A null intent opens the launcher screen as a plain app start.
        val splash = open(Splash::class.java, null)
        // Waits until the launcher screen has started its next screen.
        served.waitFor { shadowOf(splash).nextStartedActivity }
        // The current place, with address id 11, is set before the link is followed.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Robolectric records started activities without launching them, so intents are drained
        // from the application until one names the target class; first throws if none does.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return served to open(type, intent)
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; a subtree that is not shown
     * is skipped whole.
     */
    private fun shown(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shown(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * The first shown ZTextInputField in depth-first order; FORM has just one, the name field.
     */
    private fun field(root: View): ZTextInputField? = (root as? ZTextInputField)?.takeIf { it.isShown }
        ?: (root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().mapNotNull { field(group.getChildAt(it)) }.firstOrNull() }

    /** A finger on [view]: the first clickable view from it up takes the tap, if it is enabled. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }
        .also { assertTrue("not enabled: $it", it.isEnabled) }.performClick()

    @Test
    fun theBasicFormShowsItsFieldsRefusesAnEmptyNameAndPostsAFilledForm() {
        val answers = mapOf("edition/qde/page" to FORM, "edition/qde/submit" to """{"status":"success"}""")
        val (served, page) = startThenFollow(answers, "zomato://edition/form?form_type=basic", EditionFormActivity::class.java)
        val root = page.window.decorView
        // A radio label appearing means the served form has been drawn.
        served.waitFor { shown(root, "Salaried") }
        listOf("You work as", "Self employed").forEach { assertTrue(it, shown(root, it) != null) }
        val name = field(root)!!
        // Apply is tapped with the name still empty, which must bring up the field's error_text
        // from FORM.
        tap(shown(root, "Apply")!!)
        // takeIf turns any other error text into null, so the wait goes on until the served
        // message appears.
        served.waitFor { name.editText.error?.toString()?.takeIf { it == "Enter your name" } }
        // Submit requests are recorded with a /v2/ prefix, and none may exist after the refused
        // tap.
        assertTrue(served.requests.none { it.startsWith("/v2/edition/qde/submit") })

        name.editText.setText("Asha Rao")
        // The item id of Salaried, salaried, is what the body must carry for the employment field.
        tap(shown(root, "Salaried")!!)
        tap(shown(root, "Apply")!!)
        val posted = served.waitFor { served.requests.firstOrNull { it.startsWith("/v2/edition/qde/submit") } }
        // The request string ends with its JSON body, and either key order is accepted, since the
        // order of fields in the object is not fixed.
        assertTrue(posted, posted.endsWith("""{"form_data":{"full_name":"Asha Rao","employment":"salaried"}}""") ||
            posted.endsWith("""{"form_data":{"employment":"salaried","full_name":"Asha Rao"}}"""))
    }

    @Test
    fun theAddressLinkListsTheServedAddressesAndAPickedOneIsSaved() {
        val answers = mapOf("edition/address/page" to ADDRESSES, "edition/address/submit" to """{"status":"success"}""")
        val (served, page) = startThenFollow(answers, "zomato://edition/address", EditionAddressActivity::class.java)
        val root = page.window.decorView
        served.waitFor { shown(root, "Home, 12 Lake Road") }
        // The second served row, whose address_id is 52.
        tap(shown(root, "Office, 4 Hill Street")!!)
        val posted = served.waitFor { served.requests.firstOrNull { it.startsWith("/v2/edition/address/submit") } }
        // A recorded request is the path, a space, then the body, so everything after the first
        // space is compared exactly.
        assertEquals("""{"address_id":52,"address_type":"home","is_new_address":false}""", posted.substringAfter(" "))
    }

    private companion object {
        /**
         * One required text field with its error text, and one radio group with two items; the
         * submit button reads Apply.
         */
        const val FORM = """{"status":"success","submit":{"text":"Apply"},"form_template":{"form_id":"basic","fields":[
            {"type":"input_text_type_1","input_text_type_1":{"id":"full_name","title":{"text":"Full name"},
                "is_optional":false,"error_text":{"text":"Enter your name"}}},
            {"type":"z_radio_button_snippet_type_2","z_radio_button_snippet_type_2":{"id":"employment","title":{"text":"You work as"},
                "items":[{"id":"salaried","title":{"text":"Salaried"}},{"id":"self","title":{"text":"Self employed"}}]}}]}}"""
        /**
         * Two addresses with ids 51 and 52, shown by their titles.
         */
        const val ADDRESSES = """{"status":"success","address_section":[
            {"type":"address","address_id":51,"title":{"text":"Home, 12 Lake Road"}},
            {"type":"address","address_id":52,"title":{"text":"Office, 4 Hill Street"}}]}"""
    }
}
