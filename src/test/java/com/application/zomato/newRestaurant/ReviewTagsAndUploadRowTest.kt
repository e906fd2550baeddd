/*
 * Robolectric tests that open the restaurant page through the deep link router, with ServedApi
 * built from the answers map, and check the review and upload rows the page renders. Before each
 * test, serve() registers the restaurant JSON, creates the ServedApi, sets a location, initialises
 * the order SDK and stores a signed-in user; stop() closes the ServedApi and clears the location.
 * openPage goes from the router to TabbedRestaurantActivity and waits until the home fragment
 * shows its title. snippetOf and rowIn then scroll the list until the wanted view is attached. The
 * upload test runs UploadService by hand and counts the recorded photo posts.
 */
package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.eventbus.UploadActionHelper
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.upload.UploadService
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.zdatakit.restaurantModals.ReviewTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The restaurant page's review rows: a review's tags (or none), and the row of a failed photo upload with its Retry and Cancel. */
@RunWith(RobolectricTestRunner::class)
class ReviewTagsAndUploadRowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reflection opens the private zomatoLocation field so the tests can set it on the
     * ZomatoLocationManager object and clear it afterwards.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
    private lateinit var api: ServedApi
    /**
     * Keyed by request path. aReviewWithNullTagsStillShowsOnThePage replaces the restaurant entry
     * after serve() has run and before the page opens.
     */
    private val answers = mutableMapOf<String, String>()

    /**
     * One review with a single dishes group of two tags; the tag test expects them in this order,
     * Biryani then Kebab.
     */
    private val review = """{"review": {"id": "901", "rating": 4, "review_text": "Lovely biryani", "user": {"name": "Asha"},
        "review_tags": [{"type": "group", "data": {"type": "dishes"}, "items": [
          {"type": "tag", "data": {"text": "Biryani", "id": 3, "post_key": "dish_3"}},
          {"type": "tag", "data": {"text": "Kebab", "id": 4, "post_key": "dish_4"}}]}]}}"""

    /** The restaurant page with [review] as its highlighted review. */
    private fun restaurant(review: String) = """
        {"tabs": [{"id": "TAB_TYPE_RES_HOME", "title": "Overview"}, {"id": "TAB_TYPE_RES_PHOTOS", "title": "Photos"}],
         "meta_data": {"name": "Cafe Lumen", "status": "ACTIVE"},
         "sections": [
          {"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]},
          {"section_type": "RES_USER_ACTION", "section_items": [{"type": "HORIZONTAL_ICON_LIST", "data": [
            {"type": "REPORT", "data": {"title": {"text": "Report"}}}]}]},
          {"section_type": "RES_REVIEWS", "section_items": [{"type": "HIGHLIGHTED_REVIEWS", "data": {"has_fake_reviews": 0,
            "highlighted_reviews": {"title": "Reviews", "reviews": [$review]}}}]}
         ]}
    """.trimIndent()

    @Before
    fun serve() {
        // Id 18 matches the restaurant link that openPage sends through the router.
        answers["restaurant_v2/18/actions"] = restaurant(review)
        api = ServedApi(answers)
        // A non-null location is set before any page opens, and stop() sets it back to null.
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        ZomatoApp.instance.initOrderSdk()
        // commit() rather than apply(), so user 7 and its token are written before the test goes
        // on.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
    }

    @After
    fun stop() {
        api.close()
        locationField.set(ZomatoLocationManager, null)
    }

    /** The restaurant link, through the deep link router, and the page it starts once loaded. */
    private fun openPage(): TabbedRestaurantActivity {
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://restaurant/18").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The router does not show the page itself; the intent it started is read from its shadow
        // and used to build the page.
        val activity = Robolectric.buildActivity(TabbedRestaurantActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // Waits until the home fragment's title is non-empty, which happens only once the served
        // data is bound; takeIf turns an empty title into null so that waitFor tries again.
        api.waitFor { (activity.pagerAdapter?.getFragmentAt(0) as? RestaurantFragment)?.binding?.titleText?.text?.takeIf { it.isNotEmpty() } }
        return activity
    }

    /** The first view of [list] that [find] picks, scrolling the list down to it. */
    private fun <T> rowIn(list: RecyclerView, find: (View) -> T?): T = api.waitFor {
        (0 until list.childCount).firstNotNullOfOrNull { find(list.getChildAt(it)) } ?: run {
            // None of the attached children matched, so the list scrolls 400 px further and
            // returns null, and waitFor runs the search again over the newly attached rows.
            list.scrollBy(0, 400)
            null
        }
    }

    /** The first review snippet of the restaurant page's list. */
    private fun snippetOf(activity: TabbedRestaurantActivity): ReviewTextSnippetForList {
        // The cast fails the test if videoContainer is not a RecyclerView.
        val list = (activity.pagerAdapter!!.getFragmentAt(0) as RestaurantFragment).binding!!.videoContainer as RecyclerView
        // A snippet is a direct child of a row; rows without one give null and the search moves on
        // to the next row.
        return rowIn(list) { row -> (row as? ViewGroup)?.let { (0 until it.childCount).map(it::getChildAt) }?.filterIsInstance<ReviewTextSnippetForList>()?.firstOrNull() }
    }

    /** The posts of the photo (id 12345) that the server got. */
    private fun posts() = api.requests.count { it.contains("uploadrestaurantphotocomplete.json") && it.contains("12345") }

    @Test
    fun aReviewRowShowsItsTagsAndATagOpensTheRestaurantsReviewsForIt() {
        val activity = openPage()
        val snippet = snippetOf(activity)
        // tagsLayout holds one pill per tag, and each pill's label TextView is its child 0.
        val pills = (0 until snippet.tagsLayout.childCount).map { snippet.tagsLayout.getChildAt(it) }
        assertEquals(View.VISIBLE, snippet.tagsLayout.visibility)
        assertEquals(listOf("Biryani", "Kebab"), pills.map { pill -> ((pill as ViewGroup).getChildAt(0) as TextView).text.toString() })

        // Tapping the first pill, Biryani, must start the reviews screen for restaurant 18 with
        // that tag selected.
        pills[0].performClick()
        val reviews = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewDisplayActivity::class.java.name, reviews.component!!.className)
        assertEquals(18, reviews.getIntExtra("res_id", 0))
        // The tag is sent as a Serializable ReviewTag under SELECTED_TAG.
        assertEquals("Biryani", (reviews.getSerializableExtra("SELECTED_TAG") as ReviewTag).text)
    }

    @Test
    fun aReviewWithNullTagsStillShowsOnThePage() {
        // review_tags is null here, not an empty array, so the page must bind a review that has no
        // tag list.
        answers["restaurant_v2/18/actions"] = restaurant("""{"review": {"id": "902", "rating": 5, "review_text": "Great dosa",
            "user": {"name": "Ravi"}, "review_tags": null}}""")
        val activity = openPage()
        val snippet = snippetOf(activity)
        assertEquals("Great dosa", snippet.reviewTextView.text.toString())
        assertEquals("Ravi", snippet.userNameView.text.toString())
        // With no tags the layout holds no pills, while the text and the user name still bind.
        assertEquals(0, snippet.tagsLayout.childCount)
    }

    @Test
    fun aFailedPhotoUploadsRowRetriesAndCancels() {
        val activity = openPage()
        // the Photos tab
        activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).getChildAt(1).performClick()
        // Index 1 is the Photos tab, the second entry of the served tabs.
        val photos = activity.pagerAdapter!!.getFragmentAt(1) as ObpBaseFragment
        // the user's earlier upload of a photo to this restaurant, which fails (the server doesn't take it)
        val upload = UploadObjectWrapper().apply {
            // Upload 41 for restaurant 18 carries one photo, id 12345, which is the id posts()
            // counts.
            uploadId = 41
            restaurantId = 18
            uploadObjects = arrayListOf(UploadObject().apply { photoId = "12345"; resId = 18 })
        }
        // The Photos tab must have loaded some items before the upload runs, so its list can hold
        // the upload row.
        api.waitFor { photos.adapter?.itemCount?.takeIf { it > 0 } }
        // Robolectric does not run started services, so the test finds the UploadService intent
        // and runs it below.
        UploadActionHelper.retryUpload(upload)
        // Other services may have been started while the page loaded; the sequence drains the
        // queue up to the UploadService intent, and first() fails if there is none.
        val first = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == UploadService::class.java.name }
        // onHandleIntent is called directly on a created IntentService, so the upload runs on the
        // test thread.
        Robolectric.buildIntentService(UploadService::class.java, first).create().get().onHandleIntent(first)
        shadowOf(Looper.getMainLooper()).idle()
        // One post so far; after it the row must show a visible Retry.
        assertEquals(1, posts())
        val list = photos.binding!!.contentContainer!!
        val retry = rowIn(list) { row -> row.findViewById<View>(R.id.reviewPhotoUploadProgressRetry)?.takeIf { it.visibility == View.VISIBLE } }

        // Retry: the upload starts again and is posted again
        retry.performClick()
        // Retry must start UploadService again with the same upload, id 41.
        val again = shadowOf(app).nextStartedService
        assertEquals(UploadService::class.java.name, again.component!!.className)
        assertEquals(41, (again.getSerializableExtra("EXTRA_UPLOAD_OBJECT") as UploadObjectWrapper).uploadId)
        Robolectric.buildIntentService(UploadService::class.java, again).create().get().onHandleIntent(again)
        shadowOf(Looper.getMainLooper()).idle()
        // The second run posts the same photo again, so the total is two.
        assertEquals(2, posts())

        // Cancel: asked first, and on yes the row goes
        val cancel = rowIn(list) { row -> row.findViewById<View>(R.id.reviewPhotoUploadProgressCancel)?.takeIf { it.visibility == View.VISIBLE } }
        cancel.performClick()
        // The latest dialog must carry the delete-upload confirmation text.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(app.getString(R.string.text_confirm_delete_upload), dialog.findViewById<TextView>(R.id.zcustomdialog_message).text.toString())
        // Confirming and idling the looper must remove the row from the list.
        dialog.findViewById<View>(R.id.zcustomdialog_positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null result means no attached child still has a cancel button.
        assertNull((0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.reviewPhotoUploadProgressCancel) })
    }
}
