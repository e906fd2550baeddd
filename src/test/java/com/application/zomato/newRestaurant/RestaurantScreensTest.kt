/*
 * Robolectric tests that open two restaurant screens with the extras their callers put and check
 * what each screen does with them: the menu gallery must stay open and title its toolbar from
 * EXTRA_TITLE, and the see-all activity must pass RESTAURANT_NAME on to its fragment.
 */
package com.application.zomato.newRestaurant

import android.content.Intent
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.view.MenuGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestaurantScreensTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMenuGalleryIsTitledAsItIsAsked() {
        val intent = Intent(app, MenuGallery::class.java).putExtra("EXTRA_TITLE", "Menu of Cafe 18")
            .putExtra("photos", arrayOf("https://www.foodapp.example/m1.jpg")).putExtra("res_id", 18)
        val activity = Robolectric.buildActivity(MenuGallery::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Menu of Cafe 18", activity.getMenuToolbar().titleString)
    }

    @Test
    fun seeAllHandsItsExtrasToItsFragment() {
        val intent = Intent(app, SeeAllHelperActivity::class.java).putExtra("RESTAURANT_NAME", "Cafe 18").putExtra("IS_BOTTOM_SHEET_MODE", false)
        val activity = Robolectric.buildActivity(SeeAllHelperActivity::class.java, intent).setup().get()
        // single() fails the test if the activity added no fragment or more than one, so this also
        // checks that exactly one fragment is shown.
        assertEquals("Cafe 18", activity.supportFragmentManager.fragments.single().requireArguments().getString("RESTAURANT_NAME"))
    }
}
