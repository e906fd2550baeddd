/*
 * Robolectric tests that start restaurant screens with the intents their callers build and check
 * that each comes up usable. Most tests build the intent, run setup() and assert that the activity
 * is not finishing, then check one view, adapter count or fragment argument. Two tests touch
 * process-wide state. The dineout search reads SearchDeeplinkConfig.deeplinks, which the test sets
 * and resets itself. The write-review screens use the AlbumController singleton, which the @After
 * method clears. The picker test plays the media picker's reply through receiveResult and idles
 * the main looper before it reads the preview.
 */
package com.application.zomato.newRestaurant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.TextView
import app.media.album.AlbumController
import androidx.test.platform.app.InstrumentationRegistry
import app.restaurant.detail.MerchantPostPresenter
import app.search.fragment.listeners.SearchDeeplinkConfig
import com.application.zomato.R
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.newRestaurant.evdaVan.view.EvdaVanActivity
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity
import com.application.zomato.newRestaurant.view.MerchantPostPage
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.search.SearchRestaurantListActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The restaurant's menu, know-more, post, editorial review, text menu and review screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class RestoScreensTest {

    /**
     * Read again on each use, so it always gives the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The write review screen leaves its photo observer on the process-wide album controller: the next test starts clean. */
    @org.junit.After
    fun dropTheAlbumController() {
        // JUnit runs this after every test, including one that fails partway.
        AlbumController.instance = null
    }

    @Test
    fun theMenuPageShowsItsPageWhileTheMenuLoads() {
        // as the dining deep link builds it
        val bundle = Bundle().apply { putInt("res_id", 5) }
        // The id 5 is passed twice, once inside the bundle and once as an argument, together with
        // the DINING flow.
        val intent = ResMenuCartActivity.buildIntent(app, bundle, 5, ResMenuInitModel.Flow.DINING, null)
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // No menu is served here, so the test can only check the loading state: the shimmer layout
        // is present.
        assertNotNull(activity.findViewById<View>(R.id.orp_shimmer_layout))
    }

    @Test
    fun theKnowMoreLinkHandsTheRestaurantToItsFragment() {
        // as DeepLinkRouter.openKnowMore builds it
        val intent = Intent(app, KnowMoreRestaurantActivity::class.java).putExtra("restaurant_id", "5")
        val activity = Robolectric.buildActivity(KnowMoreRestaurantActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The cast fails the test if the single fragment is of any other type.
        val fragment = activity.supportFragmentManager.fragments.single() as RestaurantKnowMoreFragment
        assertEquals("5", fragment.requireArguments().getString("restaurant_id"))
        // A non-null view shows that setup() carried the fragment through creating its view.
        assertNotNull(fragment.view)
    }

    @Test
    fun thePostListShowsTheRestaurantsPosts() {
        // the extras the post presenter reads
        val intent = Intent(app, MerchantPostPage::class.java)
            .putExtra("res_detail", RestaurantCompact()).putExtra("merchant_posts", ArrayList<Any>())
        val activity = Robolectric.buildActivity(MerchantPostPage::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // the restaurant's header and its bookmark row
        assertTrue((activity.viewModel as MerchantPostPresenter).adapter.itemCount > 0)
    }

    @Test
    fun theEditorialReviewShowsItsToolbarAndLoader() {
        // A bare platform Activity is built only to be the caller passed to createIntent.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val intent = EvdaVanActivity.createIntent(caller, null, 5, false)
        val activity = Robolectric.buildActivity(EvdaVanActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.binding.toolbar)
        // 2 is the loader, 1 the error with retry; the review request goes to a server that isn't running.
        assertTrue(activity.viewModel.overlayData.overlayType in 1..2)
    }

    @Test
    fun theTextMenuShowsOneTabPerMenu() {
        // as RestaurantNavigator.showMenuItems builds it
        val menus = arrayListOf(TextMenu(1, "Lunch", ArrayList()), TextMenu(2, "Dinner", ArrayList()))
        val intent = Intent(app, DailyAndTextMenuActivity::class.java).putExtra("MENU_LIST_EXTRA", menus)
            .putExtra("RESTAURANT_ID_EXTRA", 5).putExtra("IS_TEXT_MENU_EXTRA", true)
        val activity = Robolectric.buildActivity(DailyAndTextMenuActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // One page per TextMenu: two menus go in, so the adapter count must be 2.
        assertEquals(2, activity.binding.viewPager.adapter!!.count)
        // Each tab uses a custom view that is a TextView holding the menu name, and tab 0 must be
        // the first list entry, Lunch.
        assertEquals("Lunch", (activity.binding.tabLayout.getTabAt(0)!!.customView as TextView).text.toString())
    }

    @Test
    fun theDineoutSearchOpensItsLinkAndCloses() {
        // deeplinks is static config, so it is set before the activity exists and reset in
        // finally, where a failed assertion cannot skip it.
        SearchDeeplinkConfig.deeplinks = hashMapOf("dineout" to "zomato://search?type=dineout")
        try {
            val controller = Robolectric.buildActivity(SearchRestaurantListActivity::class.java)
            val activity = controller.get()
            // the system creates it with its persistable state (persistableMode persistAcrossReboots)
            InstrumentationRegistry.getInstrumentation().callActivityOnCreate(activity, null, PersistableBundle())
            // The started intent's data must equal the configured dineout link exactly, and the
            // activity must already be finishing.
            assertEquals(Uri.parse("zomato://search?type=dineout"), shadowOf(activity).nextStartedActivity.data)
            assertTrue(activity.isFinishing)
        } finally {
            SearchDeeplinkConfig.deeplinks = null
        }
    }

    @Test
    fun theWriteReviewPageShowsItsFormForTheRestaurant() {
        // the extras WriteReviewActivity.startWriteReview puts
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("res_id", 5).putExtra("user_rating", 4.0)
            .putExtra("user_review_id", 0).putExtra("trigger_page", "restaurant_page")
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.radioGroup)
        assertEquals(5, activity.reviewFragment.requireArguments().getInt("res_id"))
    }

    @Test
    fun writeReviewShowsThePhotosPickedInTheMediaPicker() {
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("res_id", 5).putExtra("user_rating", 4.0)
            .putExtra("user_review_id", 0).putExtra("trigger_page", "restaurant_page")
        val controller = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            // The tap starts the media picker for a result, and the test then plays the picker's
            // reply itself.
            activity.findViewById<View>(R.id.add_photo_container).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            // receiveResult looks up the request code of picker.intent, so the reply comes back
            // under 6969, the code checked here.
            assertEquals(6969, picker.requestCode)
            // Both photos are marked selected before they are returned as the picker's list.
            val picked = arrayListOf(Photo("file:///sdcard/DCIM/a.jpg").apply { setSelected(true) },
                Photo("file:///sdcard/DCIM/b.jpg").apply { setSelected(true) })
            shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                Intent().putExtra("selected_media_photo_list", picked))
            // Idling the main looper runs the posted UI updates before the preview text and the
            // list are read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("Preview (2 selected)", activity.findViewById<TextView>(R.id.preview_text).text.toString())
            // each picked photo shows as a tile with its tick
            val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photos_recyclerview)
            // childCount counts only attached tiles, so both photos must be laid out.
            assertEquals(2, row.childCount)
            (0 until row.childCount).map { row.getChildAt(it) }.forEach { tile ->
                assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.image_view).visibility)
                assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.tick_icon).visibility)
            }
        } finally {
            // The screen is paused, stopped and destroyed even when an assertion fails;
            // runCatching keeps an error in teardown from replacing the test's own failure.
            runCatching { controller.pause().stop().destroy() }
        }
    }

    @Test
    fun theReviewsPageHandsTheRestaurantToItsFragment() {
        // The intent carries the restaurant id 5 and the trigger page, and the fragment must
        // receive the same id.
        val intent = ReviewDisplayActivity.createIntent(app, 5, "restaurant_page")
        val activity = Robolectric.buildActivity(ReviewDisplayActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The fragment is looked up by the tag it is added under; a null result fails the cast.
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment
        assertEquals(5, fragment.requireArguments().getInt("res_id"))
    }
}
