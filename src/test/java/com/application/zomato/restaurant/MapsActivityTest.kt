package com.application.zomato.restaurant

import android.content.Intent
import com.application.zomato.restaurant.map.MapFragment
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {

    @Test
    fun theMapGetsTheRestaurantItIsOpenedFor() {
        val restaurant = RestaurantCompact().apply { id = 42; name = "Cafe" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MapsActivity::class.java).putExtra("restaurant", restaurant)
        val activity = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as MapFragment
        assertEquals(42, (fragment.requireArguments().getSerializable("restaurant") as RestaurantCompact).id)
    }
}
