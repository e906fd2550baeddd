/*
 * Opens a post page, the menu list and the location search with the intents their starters build.
 * It checks that each one stays open and shows its key views. Most tests need no server and assert
 * on the layout right after setup. The promo post test serves a restaurant_post body and waits for
 * its header text. It closes the ServedApi through use and destroys the screen in finally.
 */
package com.application.zomato.newRestaurant

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ServedApi
import com.application.zomato.R
import app.common.ListUtils
import com.application.zomato.newRestaurant.view.MenuActivity
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A restaurant's post and menu pages, and the location search, as their starters open them. */
@RunWith(RobolectricTestRunner::class)
class PostMenuAndLocationScreensTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPostLinkShowsThePostPageWithItsToolbarAndLoader() {
        // Only the page's frame is checked here: that it opens and keeps its toolbar and progress
        // bar.
        val intent = SinglePostPage.createIntent(context, 5, "7", "event", true)
        val activity = Robolectric.buildActivity(SinglePostPage::class.java, intent).setup().get()
        // The page must still be running after setup.
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.toolbar))
        assertNotNull(activity.findViewById<View>(R.id.progress_bar))
    }

    @Test
    fun aPromoPostsHeaderShowsTheRestaurantAboveItsLocality() {
        // The served promo post has offer id 41, the same as the "41" that the intent below
        // carries.
        ServedApi(mapOf("restaurant_post" to """{"post_type": "promo", "post": {"offer_id": 41, "offer_text": "Two for one"},
            "restaurant": {"id": 5, "name": "Harbour Kitchen", "location": {"locality_verbose": "Colaba, Mumbai"}}}""")).use { api ->
            // as DeepLinkRouter.openPost builds it
            val screen = Robolectric.buildActivity(SinglePostPage::class.java, SinglePostPage.createIntent(context, 5, "41", "promo", true)).setup()
            try {
                // Flattens a view tree with each parent before its children, in child order.
                fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
                // The block yields null until a shown TextView reads exactly "Colaba, Mumbai".
                val locality = api.waitFor { views(screen.get().window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Colaba, Mumbai" } }
                // the header's lines, top to bottom
                val lines = views(locality.parent as View).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
                // Only shown TextViews under the locality's parent count, so the name must be that
                // parent's only other shown text, and it must come first.
                assertEquals(listOf("Harbour Kitchen", "Colaba, Mumbai"), lines)
            } finally {
                // runCatching keeps a teardown error from hiding how the assertions went.
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun theShopfrontMenuOpensTheMenuListWithItsMessage() {
        // The extras given are a source, the shopfront trigger and an empty bundle under
        // BUNDLE_FOR_MENU_GALLERY.
        val intent = Intent(context, MenuActivity::class.java).putExtra("source", "SOURCE_RESTAURANT_PAGE")
            .putExtra("trigger_identifier", "shopfront").putExtra("BUNDLE_FOR_MENU_GALLERY", Bundle())
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recyclerViewMenuSeeAll))
        // The !! fails with a null pointer, before the visibility check, if the layout has no
        // message_text.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.message_text)!!.visibility)
    }

    @Test
    fun theLocationSearchShowsItsResultsListAndConfirmPane() {
        // as the app's location search starter builds it
        val intent = Intent(context, LocationSearchActivity::class.java)
            .putExtras(ListUtils.bundleFromConfig(LocationSearchActivityStarterConfig()))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recycler_view))
        assertNotNull(activity.findViewById<View>(R.id.change_location_container))
    }
}
