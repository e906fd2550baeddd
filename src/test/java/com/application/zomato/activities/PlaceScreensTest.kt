/*
 * Robolectric tests that open the settings and places screens, the area picker, the buffet details
 * and the similar restaurants list, each through a helper that runs setup and fails if the screen
 * finishes itself. Each test then checks what the screen built from its extras: the fragment in
 * its container, a bound text, a visibility or a view model value. Nothing is torn down between
 * tests.
 */
package com.application.zomato.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.addedplaces.AddedPlacesActivity
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.activities.brunchPage.BrunchAndBuffetDetailsActivity
import com.application.zomato.activities.recentRestaurants.SimilarRestaurantListActivity
import com.application.zomato.activities.searchplace.SearchPlaceActivity
import com.application.zomato.settings.activities.SettingsActivity
import com.application.zomato.settings.generic.fragments.ListFragment
import com.google.android.gms.maps.SupportMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import similar.restaurant.SimilarRestaurantsFragment

/** The settings and its places screens, the area picker, the buffet details and the similar restaurants. */
@RunWith(RobolectricTestRunner::class)
class PlaceScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The intent defaults to one that targets cls with no extras; screens that need extras get
     * them from the caller.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        assertFalse(activity.isFinishing)
        return activity
    }

    @Test
    fun theSettingsShowTheirRowList() {
        val activity = open(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("trigger_page", "home"))
        // The settings screen must place a ListFragment in main_container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is ListFragment)
    }

    @Test
    fun theAddedPlacesWaitForTheirListAndAPlaceCanBeAdded() {
        val places = open(AddedPlacesActivity::class.java)
        // Right after setup, with nothing served, the state manager's list has no adapter.
        assertNull(places.stateManager.recyclerView.adapter)

        val add = open(AddPlaceActivity::class.java)
        assertNotNull(add.findViewById<View>(R.id.root_layout))
    }

    @Test
    fun theAreaPickerOpensItsMapForThePlaceItIsOpenedWith() {
        // as the add place form's location row opens it
        val args = Bundle().apply { putString("address", "Connaught Place"); putParcelable("latlng", ZLatLng(28.63, 77.22)) }
        val activity = open(SearchPlaceActivity::class.java, Intent(app, SearchPlaceActivity::class.java).putExtras(args))
        // The map must sit in the my_location container as a SupportMapFragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.my_location) is SupportMapFragment)
        // The extras passed in reach the view model's model, so the address reads back as given.
        assertEquals("Connaught Place", activity.viewModel.model.extras!!.getString("address"))
    }

    @Test
    fun theBuffetDetailsShowTheBundleTheyAreOpenedWith() {
        val details = Bundle().apply { putString("ResName", "Cafe"); putString("SectionTitle", "Sunday brunch") }
        val intent = Intent(app, BrunchAndBuffetDetailsActivity::class.java).putExtra("BuffetBundle", details)
        val activity = open(BrunchAndBuffetDetailsActivity::class.java, intent)
        // Forces pending data binding work to run now instead of on the next frame, so the bound
        // texts below are current.
        activity.binding.executePendingBindings()
        assertEquals("Cafe", activity.binding.restaurantName.text.toString())
        // The bundle gives no address, so the address view is gone.
        assertEquals(View.GONE, activity.binding.restaurantAddress.visibility)
    }

    @Test
    fun theSimilarRestaurantsShowTheEmptyStateWithoutAList() {
        val intent = Intent(app, SimilarRestaurantListActivity::class.java)
            .putExtra("similar_restaurant_list", arrayListOf<RestaurantCompact>()).putExtra("similar_restaurant_header", "More like this")
        val activity = open(SimilarRestaurantListActivity::class.java, intent)
        // With an empty list the fragment's overlay type is 1; viewModel is cast to
        // SimilarRestaurantsFragment to read it.
        assertEquals(1, (activity.viewModel as SimilarRestaurantsFragment).overlayData.overlayType)
    }
}
