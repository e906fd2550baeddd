/*
 * Builds three screens straight from their intents, with no app start and no served answers, and
 * checks that each comes up without finishing. The album page can only reach its loader or its
 * error, since nothing answers its request. The search and Crystal screens must pass their
 * intent's values on to the fragment each hosts under a fixed tag.
 */
package com.application.zomato

import android.content.Intent
import android.view.View
import com.application.zomato.newRestaurant.view.MerchantAlbumPageActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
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

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMerchantAlbumPageShowsItsLoaderOrError() {
        // An empty RestaurantCompact is all the page is given; the assertions show that it opens
        // with it.
        val intent = Intent(app, MerchantAlbumPageActivity::class.java).putExtra("REST_COMPACT", RestaurantCompact())
        val activity = Robolectric.buildActivity(MerchantAlbumPageActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.binding.toolbar)
        // 2 is the loader, 1 the error with retry; the album request goes to a server that isn't running.
        assertTrue(activity.viewModel.overlayData.overlayType in 1..2)
    }

    @Test
    fun autoSuggestionHandsItsExtrasToItsFragment() {
        // Keyword pizza with source Home; every other argument is null or false.
        val intent = AutoSuggestionV14Activity.createIntent(app, "pizza", null, null, null, "Home", null, false, null)
        val activity = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // !! fails the test if setup didn't add the fragment under that tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchV14AutoSuggestFragment")!!
        assertEquals("pizza", fragment.requireArguments().getString("KEY_SEARCH_KEYWORD"))
    }

    @Test
    fun crystalHostsItsFragmentWithTheTab() {
        val intent = Intent(app, CrystalActivity::class.java).putExtra("tabId", "7")
        val activity = Robolectric.buildActivity(CrystalActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // R here is the ordering library's R, imported above, which is where this
        // fragment_container id is read from.
        assertNotNull(activity.findViewById<View>(R.id.fragment_container))
        val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment")!!
        assertEquals("7", fragment.requireArguments().getString("tabId"))
    }
}
