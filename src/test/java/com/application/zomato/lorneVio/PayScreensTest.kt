/*
 * Routes "pay" deep links through DeepLinkRouter, then opens the activity it started to check the
 * data handed on and what the back press does. routeInApp sets a location on ZomatoLocationManager
 * by reflection while the router runs. It then returns the router's first started intent, which
 * each test opens with Robolectric.
 */
package com.application.zomato.lorneVio

import android.content.Intent
import android.view.View
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.lorneVio.success.LorneVioSuccessActivity
import com.application.zomato.lorneVio.success.LorneVioSuccessStarter
import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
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

/** The "pay" links: a restaurant's payment cart and an order's payment success page. */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun routeInApp(deepLink: String): Intent {
        // zomatoLocation is declared on BaseLocationManager, so the field is looked up there and
        // set on the ZomatoLocationManager object.
        val field = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
        field.set(ZomatoLocationManager, ZomatoLocation())
        try {
            val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", deepLink).putExtra("isSourceInApp", true)
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
            // Null if the router started nothing, which makes the callers' !! fail.
            return shadowOf(router).nextStartedActivity
        } finally {
            // Set back to null even if routing throws, so later tests do not inherit the location.
            field.set(ZomatoLocationManager, null)
        }
    }

    @Test
    fun aPayLinkForARestaurantOpensItsCartWhichHandsTheQueryToItsFragment() {
        val next = routeInApp("zomato://pay/restaurant?res_id=18&source=menu")
        assertEquals(LorneVioV2CartActivity::class.java.name, next.component!!.className)
        val init = next.getSerializableExtra("init_data") as LorneVioV2InitModel
        // The link has only res_id and source; the expected map also holds an empty search_id, so
        // the router is expected to add that key.
        assertEquals(mapOf("res_id" to "18", "search_id" to "", "source" to "menu"), init.queryMap)

        val activity = Robolectric.buildActivity(LorneVioV2CartActivity::class.java, next).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment")!!
        // The model placed on the intent must reach the fragment's arguments unchanged; the check
        // uses equals.
        assertEquals(init, fragment.requireArguments().getSerializable("init_data"))
        assertNotNull(fragment.requireView().findViewById<View>(R.id.genericCartButton))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPayLinkForASuccessOpensTheSuccessPageWhichGoesHomeOnBackWhenPaidFromTheCart() {
        val next = routeInApp("zomato://pay/success?order_id=77&source=cart")
        assertEquals(LorneVioSuccessActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(LorneVioSuccessActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.findFragmentByTag("LorneVioSuccessActivity")!!
        // The order_id from the link, 77, reaches the fragment inside its starter.
        assertEquals("77", (fragment.requireArguments().getSerializable("extra_starter") as LorneVioSuccessStarter).getOrderId())
        activity.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Masked, so other flags may be set, but CLEAR_TOP and SINGLE_TOP must both be present.
        assertEquals(flags, home.flags and flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSuccessPageClosesWithoutAnOrder() {
        // With no intent extras there is no order, so the page must close right after setup.
        val activity = Robolectric.buildActivity(LorneVioSuccessActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
