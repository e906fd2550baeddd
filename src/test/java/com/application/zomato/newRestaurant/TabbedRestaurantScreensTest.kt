/*
 * Robolectric tests of TabbedRestaurantActivity and AboutRestaurantActivity started directly. Each
 * test checks that the screen comes up with its presenter or data holder and that its back control
 * finishes it. One test checks how a view intent with an outside URL becomes the Init bundle the
 * page reads.
 */
package com.application.zomato.newRestaurant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.AboutRestaurantActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The restaurant page (opened from lists with an "Init" bundle, or by an outside link) and its about page. */
@RunWith(RobolectricTestRunner::class)
class TabbedRestaurantScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theRestaurantPageSetsItselfUpForTheRestaurantAndClosesByItsBackButton() {
        // res_id sits inside the nested bundle under Init, not as a top-level extra.
        val intent = Intent(app, TabbedRestaurantActivity::class.java).putExtra("Init", Bundle().apply { putInt("res_id", 18) })
        val activity = Robolectric.buildActivity(TabbedRestaurantActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.presenter)
        assertNotNull(activity.restaurantDataHolder)
        activity.findViewById<View>(R.id.backBtn)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOutsideRestaurantLinkBecomesTheInitBundle() {
        // No Init extra is given, so the page must build one from the path: 1234 becomes res_id,
        // the final segment menu becomes the router action, and Source is Router.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.foodapp.example/restaurant/1234/menu"))
            .setClass(app, TabbedRestaurantActivity::class.java)
        val activity = Robolectric.buildActivity(TabbedRestaurantActivity::class.java, intent).setup().get()
        // The bundle is read back from activity.intent, so the page must have put it into its own
        // intent.
        val init = activity.intent.getBundleExtra("Init")!!
        assertEquals(1234, init.getInt("res_id"))
        assertEquals("Router", init.getString("Source"))
        assertEquals("menu", init.getString("RESTAURANT_ROUTER_ACTION"))
    }

    @Test
    fun theAboutPageOpensForTheRestaurantAndClosesOnBack() {
        val intent = Intent(app, AboutRestaurantActivity::class.java).putExtra("res_id", 18)
        val activity = Robolectric.buildActivity(AboutRestaurantActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.restaurantDataHolder)
        // onBackPressed is called directly here, unlike the restaurant page test, which taps
        // backBtn.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
