/*
 * Starts the gifting page and the contacts activity from intents and checks what reaches their
 * fragments and how the contacts page is laid out. It is a bottom sheet when the bottomsheet style
 * is passed, and full screen when fullscreen is passed. Two tests serve the contacts API through
 * ServedApi, click "Add from phone book", answer the picker request with a one-row cursor and wait
 * for the new contact's row. The second test then verifies the user's number and checks that the
 * next contacts request names the added contact.
 */
package com.library.zomato.ordering.gifting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ServedApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor

/** The gifting link's page and the "order for someone" contacts page that gifting opens as a sheet, where phone book contacts are added. */
@RunWith(RobolectricTestRunner::class)
class GiftingScreensTest {

    /**
     * A getter with no backing field, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGiftingLinkHandsItsParamsToTheGiftingPage() {
        val params = GiftingContextualParamsData("c1", "a1", "m1", "Happy birthday")
        val intent = Intent(app, GiftFSEActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("gifting_params", params); putString("res_id", "42") })
        val activity = Robolectric.buildActivity(GiftFSEActivity::class.java, intent).setup().get()
        // The gifting fragment must get the same gifting_params value and the res_id string that
        // the intent carried.
        val args = activity.supportFragmentManager.findFragmentByTag("GiftingFragment")!!.requireArguments()
        assertEquals(params, args.getSerializable("gifting_params"))
        assertEquals("42", args.getString("res_id"))
    }

    @Test
    fun theContactsPageOpensAsASheetThatClosesOnATapAboveIt() {
        // newIntent with a null first argument and 0, and the bottom sheet style.
        val intent = ObriRaActivity.newIntent(app, null, 0, ObriRaActivity.Source.O2_GIFT.toString(),
            ObriRaActivity.PresentationStyle.BOTTOMSHEET.style)
        val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("ObriRaFragment")!!.requireArguments()
        assertEquals("O2_GIFT", args.getString("source"))
        assertEquals("bottomsheet", args.getString("presentation_style"))
        val container = activity.findViewById<View>(R.id.fragment_container)!!
        // In the bottom sheet style, the fragment container's CoordinatorLayout params carry a
        // BottomSheetBehavior; full screen leaves it null.
        assertTrue((container.layoutParams as CoordinatorLayout.LayoutParams).behavior is BottomSheetBehavior)

        // A click on the root view, outside the sheet, must finish the activity.
        activity.findViewById<View>(R.id.root)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theContactsLinkOpensFullScreenForItsRestaurant() {
        // Tab t1 and restaurant 7; res_id is read back as an Int.
        val intent = ObriRaActivity.createIntent(app, "t1", 7, ObriRaActivity.Source.DEEPLINK.toString(), "fullscreen")
        val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("ObriRaFragment")!!.requireArguments()
        assertEquals("t1", args.getString("tab_id"))
        assertEquals(7, args.getInt("res_id"))
        val container = activity.findViewById<View>(R.id.fragment_container)!!
        assertEquals(null, (container.layoutParams as CoordinatorLayout.LayoutParams).behavior)
    }

    @Test
    fun aContactPickedFromThePhoneBookIsAddedToTheList() {
        // The first answer holds only a header and the add button; add_contacts answers with
        // contact c9 on success.
        val contacts = """{"response":{"results":[{"header":{"title":{"text":"Your contacts"}},
            "button":{"text":"Add from phone book","click_action":{"type":"add_contact"}}}]}}"""
        val added = """{"success":true,"message":"","contact":{"id":"c9","title":{"text":"Asha Rao"},"subtitle":{"text":"9876543210"}}}"""
        // use closes the served API when the block ends, even on failure.
        ServedApi(mapOf("get_all_contacts" to contacts, "add_contacts" to added)).use { api ->
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val pick = Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
            shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.android.contacts"; name = "Picker" } })
            val intent = ObriRaActivity.createIntent(app, null, 7, ObriRaActivity.Source.DEEPLINK.toString(), "fullscreen")
            val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // Waits until the list shows the button's text.
            api.waitFor { texts(list).firstOrNull { it == "Add from phone book" } }
            val button = views(list).first { it is TextView && it.isShown && it.text.toString() == "Add from phone book" }
            // Walks up from the text to the first clickable view, itself included, and clicks it.
            generateSequence(button) { it.parent as? View }.first { it.isClickable }.performClick()

            // the user picks Asha's number in the phone book
            val request = shadowOf(activity).nextStartedActivityForResult
            // The click only records a start for result; the test answers that request itself
            // below.
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            val row = Uri.parse("content://com.android.contacts/data/1")
            // The cursor for the picked row always moves to its first row. The NUMBER column maps
            // to index 0 and returns the number, while any other column maps to index 1 and
            // returns the name.
            shadowOf(activity.contentResolver).setCursor(row, object : BaseCursor() {
                override fun moveToFirst() = true
                override fun getColumnIndexOrThrow(column: String) = if (column == ContactsContract.CommonDataKinds.Phone.NUMBER) 0 else 1
                override fun getString(index: Int) = if (index == 0) "+91 98765 43210" else "Asha Rao"
                override fun close() {}
            })
            // Delivers RESULT_OK with the row's uri as data, as the picker would.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(row))

            api.waitFor { texts(list).firstOrNull { it == "Asha Rao" } }
            // The name is looked for after URL-decoding the request, but the number is not, so
            // "+91 98765 43210" must reach the server as 9876543210.
            assertTrue(api.requests.any { "add_contacts" in it && "Asha" in Uri.decode(it) && "9876543210" in it })
            // The page's overlay must be hidden once the contact is added.
            assertFalse(activity.findViewById<View>(R.id.parent_overlay).isShown)
            // Finished inside use, before the served API closes.
            activity.finish()
        }
    }

    @Test
    fun afterAddingAContactVerifyingTheNumberAsksForTheListWithTheNewContact() {
        // The user's own number c0 has a Verify button with a verify_primary_number action,
        // contact c1 is already selected, and the add button follows.
        val contacts = """{"response":{"results":[{"header":{"title":{"text":"Your contacts"}},
            "items":[{"id":"c0","title":{"text":"Me"},"subtitle":{"text":"9876500000"},
              "right_button":{"text":"Verify","click_action":{"type":"verify_primary_number","verify_primary_number":{"user":{"phone":"9876500000"}}}}},
             {"id":"c1","title":{"text":"Ravi Kumar"},"subtitle":{"text":"9123456789"},"is_selected":true}],
            "button":{"text":"Add from phone book","click_action":{"type":"add_contact"}}}]}}"""
        val added = """{"success":true,"message":"","contact":{"id":"c9","title":{"text":"Asha Rao"},"subtitle":{"text":"9876543210"},"is_selected":true}}"""
        ServedApi(mapOf("get_all_contacts" to contacts, "add_contacts" to added)).use { api ->
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val pick = Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
            shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.android.contacts"; name = "Picker" } })
            val intent = ObriRaActivity.createIntent(app, null, 7, ObriRaActivity.Source.DEEPLINK.toString(), "fullscreen")
            val activity = Robolectric.buildActivity(ObriRaActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            api.waitFor { texts(list).firstOrNull { it == "Add from phone book" } }
            // tap makes the same text-to-clickable walk as the first test.
            tap(list, "Add from phone book")

            // the user adds Asha from the phone book
            val pickRequest = shadowOf(activity).nextStartedActivityForResult
            val row = Uri.parse("content://com.android.contacts/data/1")
            shadowOf(activity.contentResolver).setCursor(row, object : BaseCursor() {
                override fun moveToFirst() = true
                override fun getColumnIndexOrThrow(column: String) = if (column == ContactsContract.CommonDataKinds.Phone.NUMBER) 0 else 1
                override fun getString(index: Int) = if (index == 0) "+91 98765 43210" else "Asha Rao"
                override fun close() {}
            })
            shadowOf(activity).receiveResult(pickRequest.intent, Activity.RESULT_OK, Intent().setData(row))
            api.waitFor { texts(list).firstOrNull { it == "Asha Rao" } }

            // then verifies their own number and comes back verified
            tap(list, "Verify")
            val verifyRequest = shadowOf(activity).nextStartedActivityForResult
            // The class is compared by name, as a string.
            assertEquals("com.library.zomato.ordering.personaldetails.PersonalDetailsActivity", verifyRequest.intent.component!!.className)
            // An empty RESULT_OK stands for a verified return.
            shadowOf(activity).receiveResult(verifyRequest.intent, Activity.RESULT_OK, Intent())

            // drop(1) skips the first get_all_contacts load, so asked is the first request after
            // verification; it must name c9, the contact added earlier.
            val asked = api.waitFor { api.requests.filter { "get_all_contacts" in it }.drop(1).firstOrNull() }
            assertTrue(asked, "contact_id=c9" in asked)
            activity.finish()
        }
    }

    private fun tap(list: View, text: String) {
        // The first shown TextView with exactly this text; first throws NoSuchElementException if
        // there is none, or if no clickable view is found above it.
        val touched = views(list).first { it is TextView && it.isShown && it.text.toString() == text }
        generateSequence(touched) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /**
     * Pre-order: the view itself, then each child's subtree in order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Texts of shown TextViews only, in tree order.
     */
    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
