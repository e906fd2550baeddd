package com.application.zomato.routers

import android.content.Intent
import android.view.View
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.collections.NitroCollectionActivity
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosActivity
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosFragment
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens the deep link router opens for the unlock history, collections and location videos. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScrFScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's location, held by the one location manager (reset after each test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun selectLocation() {
        locationField.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    private fun routeInApp(deepLink: String): Intent {
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", deepLink).putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        assertTrue(router.isFinishing)
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun theHistoryLinksOpenTheHistoryTabsWithTheirParams() {
        val unlocks = routeInApp("zomato://unlock_history")
        assertEquals(GoldHistoryActivity::class.java.name, unlocks.component!!.className)
        assertEquals(hashMapOf("type" to "gold_unlocks_history"), unlocks.getSerializableExtra("params"))

        val tabs = routeInApp("zomato://generic_tabs?type=gold_savings")
        assertEquals(GoldHistoryActivity::class.java.name, tabs.component!!.className)
        assertEquals("gold_savings", (tabs.getSerializableExtra("params") as Map<*, *>)["type"])
    }

    @Test
    fun theHistoryTabsLoadAndCloseOnBack() {
        val intent = GoldHistoryActivity.createIntent(app, GoldHistoryActivity.getDefaultParams())
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // the overlay shows the loader (2) while the history is asked for, or the retry (1) once it fails
        val overlay = activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.history_overlay)!!
        assertTrue(overlay.data!!.overlayType in setOf(1, 2))
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCollectionsLinkOpensTheCollectionsOfItsTypeAndCity() {
        val next = routeInApp("zomato://collections?type=trending&city_id=4")
        assertEquals(NitroCollectionActivity::class.java.name, next.component!!.className)
        assertEquals("trending", next.getStringExtra("type"))
        assertEquals("4", next.getStringExtra("city_id"))

        val activity = Robolectric.buildActivity(NitroCollectionActivity::class.java, next).setup().get()
        assertEquals(app.getString(R.string.Collections), activity.toolbar!!.titleString)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is NitroCollectionFragment)
        assertEquals("trending", fragment!!.requireArguments().getString("type"))
        assertEquals("4", fragment.requireArguments().getString("city_id"))
    }

    @Test
    fun theLocationVideosLinkOpensTheVideosPage() {
        val next = routeInApp("zomato://locationvideos")
        assertEquals(LocationVideosActivity::class.java.name, next.component!!.className)

        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.root) is LocationVideosFragment)
    }
}
