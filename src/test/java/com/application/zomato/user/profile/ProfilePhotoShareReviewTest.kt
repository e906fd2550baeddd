/*
 * Opens profiles through DeepLinkRouter as signed-in user 42 and checks the Photos tab, sharing,
 * review text and deleting a review. Each test calls profile(), which serves user details, stores
 * the credentials, sets a location, routes the link and opens the UserProfileActivity the router
 * started. The private helpers flatten view trees and nested fragment managers, and wait until a
 * text is shown. All opened screens, the server and the location set by reflection are cleared in
 * close().
 */
package com.application.zomato.user.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.gallery.ZGallery
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.garsario.reviews.display.view.ReviewOptionBottomSheet
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
import com.zomato.ui.android.toolbar.ZToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A profile, opened by its link as a signed-in user (42): a photo in its Photos tab, sharing it, a review's text, and deleting one's own review. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoShareReviewTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every screen opened through open(), so close() can destroy them newest first.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Created on the first profile() call and reused by later calls in the same test, so one
     * server serves every profile that test opens.
     */
    private lateinit var api: ServedApi

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // runCatching lets the remaining screens, the server and the location still be cleaned up
        // when one teardown throws.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        location.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Lists each fragment, then its child fragments recursively, so fragments nested inside others
     * are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first shown TextView that reads exactly text, retrying through waitFor until one
     * appears.
     */
    private fun shown(activity: Activity, text: String) = api.waitFor {
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    }

    /** The profile of [userId] through its link, with the users' details served as [details] (by user id). */
    private fun profile(userId: Int, details: Map<Int, String>): Activity {
        // Only the first call creates the server; a later call's details are not served. This is
        // why the sharing test passes both users in a single map.
        if (!::api.isInitialized) api = ServedApi(details.mapKeys { "userdetails.json/${it.key}" })
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        // A non-null location is set before the link is routed.
        location.set(ZomatoLocationManager, ZomatoLocation())
        // The link is passed as the uri extra, with isSourceInApp set to true, rather than as the
        // intent's data.
        open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://u/$userId").putExtra("isSourceInApp", true))
        // Pops started intents until the profile's; first() throws if the router never started it.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == UserProfileActivity::class.java.name }
        return open(UserProfileActivity::class.java, intent)
    }

    @Test
    fun aProfileWithAPhotoShowsItInThePhotosTab() {
        val page = profile(70555, mapOf(70555 to """{"id": 70555, "name": "Ravi", "tabs": [{"title": "Photos", "id": "USER_PROFILE_TAB_MEDIA"}],
            "photos": [{"photo": {"photo_id": "p1", "url": "http://localhost:8080/p1.jpg",
              "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "photos_count": 1}"""))
        // Climbs from the restaurant's name to the view whose parent is the RecyclerView, which is
        // the whole list row.
        val row = generateSequence(shown(page, "Cafe Lumen")) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        val photos = views(row).filterIsInstance<ReviewTextSnippetForList>().single()
        // One photo served, so exactly one image in the row's photo strip must be visible.
        assertEquals(1, views(photos).count { it is ImageView && it.isShown })
    }

    /** Tapping a photo opens the gallery at that photo. */
    @Test
    fun tappingAPhotoOpensTheGalleryAtThatPhoto() {
        val page = profile(70555, mapOf(70555 to """{"id": 70555, "name": "Ravi", "tabs": [{"title": "Photos", "id": "USER_PROFILE_TAB_MEDIA"}],
            "photos": [{"photo": {"photo_id": "p1", "url": "http://localhost:8080/p1.jpg",
              "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "photos_count": 1}"""))
        val row = generateSequence(shown(page, "Cafe Lumen")) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        // Clicks the first visible image in the row's photo strip.
        views(views(row).filterIsInstance<ReviewTextSnippetForList>().single()).first { it is ImageView && it.isShown }.performClick()
        val gallery = generateSequence { shadowOf(page).nextStartedActivity }.first { it.component?.className == ZGallery::class.java.name }
        // The only photo is at index 0; the default of -1 makes a missing extra fail the check.
        assertEquals(0, gallery.getIntExtra("position", -1))
    }

    /** The photo's row reads its counts. */
    @Test
    fun aPhotosRowShowsItsLikesAndComments() {
        val page = profile(70555, mapOf(70555 to """{"id": 70555, "name": "Ravi", "tabs": [{"title": "Photos", "id": "USER_PROFILE_TAB_MEDIA"}],
            "photos": [{"photo": {"photo_id": "p1", "url": "http://localhost:8080/p1.jpg", "likes_count": 2, "comments_count": 1,
              "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "photos_count": 1}"""))
        // Counts of 2 and 1 must read "2 likes" and the singular "1 comment".
        shown(page, "2 likes")
        shown(page, "1 comment")
    }

    @Test
    fun sharingAProfileReadsItsTextThenTheLink() {
        val details = mapOf(42 to """{"id": 42, "name": "Asha"}""", 70555 to """{"id": 70555, "name": "Ravi"}""")
        // Profile 42 belongs to the signed-in user and gets the first-person text; profile 70555
        // gets the text that names the user.
        for ((userId, text) in listOf(42 to "Check out my profile: ", 70555 to "Check out Ravi's profile: ")) {
            // Each pass opens a fresh router and profile; both stay in screens until close().
            val page = profile(userId, details)
            shown(page, if (userId == 42) "Asha" else "Ravi")
            // single() requires exactly one toolbar in the page; its action_one button is the one
            // tapped to share.
            views(page.window.decorView).filterIsInstance<ZToolBar>().single()
                .findViewById<View>(com.zomato.ui.android.R.id.action_one).performClick()
            // The share is wrapped in a chooser, and the intent actually shared is inside it as
            // EXTRA_INTENT.
            val chooser = generateSequence { shadowOf(page).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared text is the profile text followed by the profile's link, which ends in
            // the user id.
            assertEquals(text + "https://profiles.example/u/$userId", share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aReviewsTextInTheReviewsTabOpensTheReview() {
        // Profile 70555 is not the viewer's own, and its one review has id 881, which must reach
        // the detail screen as the string "881".
        val page = profile(70555, mapOf(70555 to """{"id": 70555, "name": "Ravi", "tabs": [{"title": "Reviews", "id": "USER_PROFILE_TAB_REVIEWS"}],
            "reviews": [{"review": {"id": 881, "review_text": "Crisp dosa, slow service", "user": {"name": "Ravi"},
              "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "reviews_count": 1}"""))
        generateSequence(shown(page, "Crisp dosa, slow service")) { it.parent as? View }.first { it.isClickable }.performClick()
        val opened = generateSequence { shadowOf(page).nextStartedActivity }
            .first { it.component?.className == ReviewDetailActivity::class.java.name }
        assertEquals("881", opened.getStringExtra("post_id"))
    }

    /** On one's own profile, a review's options, then Delete in the asking dialog, deletes the review. */
    @Test
    fun deletingOnesOwnReviewFromItsDialogSendsTheDelete() {
        // Profile 42 is the signed-in user's own, so its review's options can offer a delete.
        val page = profile(42, mapOf(42 to """{"id": 42, "name": "Asha", "tabs": [{"title": "Reviews", "id": "USER_PROFILE_TAB_REVIEWS"}],
            "reviews": [{"review": {"id": 881, "review_text": "Crisp dosa, slow service", "user": {"name": "Asha"},
              "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "reviews_count": 1}"""))
        val row = generateSequence(shown(page, "Crisp dosa, slow service")) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        // The row's restaurant snippet's left icon opens the review's options sheet.
        views(row).filterIsInstance<NitroRestaurantSnippet>().single().binding.leftIcon.performClick()
        // The options sheet is searched for in nested fragments as well as in the activity's own.
        val sheet = api.waitFor { fragments((page as FragmentActivity).supportFragmentManager).filterIsInstance<ReviewOptionBottomSheet>().firstOrNull()?.view }
        // The second clickable view in the sheet's tree is chosen by index, so changing the
        // sheet's order of options changes what is tapped.
        views(sheet).filter { it.isClickable }[1].performClick()
        // The confirming dialog is found by its tag ZCustomAlertDialog, and its view is returned
        // once it exists.
        val dialog = api.waitFor { (page as FragmentActivity).supportFragmentManager.findFragmentByTag("ZCustomAlertDialog")?.view }
        views(dialog).first { it is TextView && it.text.toString() == "Delete" }.performClick()
        // The test ends once a request to delete_review.json/881, the id of the served review, has
        // been recorded.
        api.waitFor { api.requests.firstOrNull { it.contains("delete_review.json/881") } }
    }
}
