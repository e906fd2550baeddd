/*
 * Robolectric tests drive the deep link router and the screens it starts. Each test builds an
 * activity, runs it through setup and reads the next started intent from a shadow to see which
 * screen opened and what extras it carries. The router tests first put a location into the
 * location manager's private field through reflection, because with that field null the router
 * sends the link to the migrator instead. The @After hook nulls the field again so every test
 * starts without a location. The events list, thank-you page and gold home are also started
 * directly from built intents to check their fragments, overlay and finishing.
 */
package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.ActivityUtils
import android.os.Looper
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.activities.MigratorActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import com.application.zomato.red.thankyoupage.BeldaVikFragment
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.application.zomato.search.events.EventListActivity
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deep link router and the screens it opens: events, the gold thank-you page and the gold home. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {

    /**
     * A getter, not a stored value, so every use asks the current test's environment for its
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's location, held by the one location manager (reset after each test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /**
     * Any non-null location lets the router go on to the link's own screen in these tests. The
     * empty object's fields are never read here.
     */
    private fun selectLocation() {
        locationField.set(ZomatoLocationManager, ZomatoLocation())
    }

    /**
     * Runs after every test so a location set by one test never reaches the next. The migrator
     * test depends on the field being null.
     */
    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * Builds the router the way an in-app open does: the link travels in the "uri" extra with
     * isSourceInApp set, not as intent data. setup() runs create, start and resume, so by the time
     * this returns the router has already routed and recorded its next started intent.
     */
    private fun routeInApp(deepLink: String): DeepLinkRouter {
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", deepLink).putExtra("isSourceInApp", true)
        return Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
    }

    /**
     * Covers both ways in. An outside VIEW intent for either scheme must resolve to the router
     * through the manifest, and an in-app openDeepLink from home must start the router with the
     * link kept as the intent's data.
     */
    @Test
    fun theAppsDeepLinksOfBothSchemesOpenTheRouter() {
        for (link in listOf("zomato://events", "zomatodelivery://gold_home")) {
            // setPackage limits resolution to this app, so no other handler for the scheme can be
            // picked.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
            assertEquals(DeepLinkRouter::class.java.name, intent.resolveActivity(app.packageManager)?.className)
        }
        // Built without setup; it serves only as the context whose started intents its shadow
        // records.
        val home = Robolectric.buildActivity(HomeActivity::class.java).get()
        ActivityUtils.openDeepLink(home, "zomato://gold_thankyou", null)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started.resolveActivity(app.packageManager).className)
        assertEquals("zomato://gold_thankyou", started.dataString)
    }

    @Test
    fun withNoLocationTheRouterHandsTheLinkToTheMigrator() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://events"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(MigratorActivity::class.java.name, next.component!!.className)
        assertEquals("zomato://events", next.dataString)
        assertTrue(router.isFinishing)
    }

    @Test
    fun theEventsLinkOpensTheEventListOfItsCollection() {
        selectLocation()
        // The query parameter ctl_id=12 must come out as a string extra of the same name holding
        // "12".
        val router = routeInApp("zomato://events?ctl_id=12")
        val next = shadowOf(router).nextStartedActivity
        assertEquals(EventListActivity::class.java.name, next.component!!.className)
        assertEquals("12", next.getStringExtra("ctl_id"))
        assertTrue(router.isFinishing)
    }

    @Test
    fun anOutsideGoldHomeLinkOpensTheGoldHomeAboveHome() {
        selectLocation()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_home?ref=push"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        // Drains every intent recorded on the application's shadow into a map keyed by class name.
        // generateSequence stops at the first null, so this takes everything started so far. A
        // second intent for the same class would replace the first in the map.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component!!.className }
        assertEquals(setOf(HomeActivity::class.java.name, ProHomePageActivity::class.java.name), started.keys)
        // Home starts a new task under the gold home.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(newTask, started.getValue(HomeActivity::class.java.name).flags and newTask)
        val pro = started.getValue(ProHomePageActivity::class.java.name)
        // The query string arrives parsed into a map inside the serialized init model: ref=push
        // becomes ref to push.
        val initModel = pro.getSerializableExtra("init_model") as ProHomePageInitModel
        assertEquals(mapOf("ref" to "push"), initModel.deeplinkParams)
        assertTrue(router.isFinishing)
    }

    @Test
    fun theGoldThankYouLinkHandsItsQueryToTheThankYouPage() {
        selectLocation()
        // Unlike the events link, the whole query string is passed as one raw string under
        // KEY_PARAMS, not as separate extras.
        val router = routeInApp("zomato://gold_thankyou?plan_id=3")
        val next = shadowOf(router).nextStartedActivity
        assertEquals(BeldaVikActivity::class.java.name, next.component!!.className)
        assertEquals("plan_id=3", next.getStringExtra(BeldaVikActivity.KEY_PARAMS))
        assertTrue(router.isFinishing)
    }

    @Test
    fun theEventListShowsTheEventsFragmentForTheCollection() {
        // Started directly rather than through the router, so no location is needed.
        val intent = Intent(app, EventListActivity::class.java).putExtra("ctl_id", "12")
        val activity = Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get()
        // The fragment is found by its tag. Its arguments must carry the collection id and
        // show_location set to true.
        val fragment = activity.supportFragmentManager.findFragmentByTag("EventListFragment")
        assertTrue(fragment is EventListFragment)
        assertEquals("12", fragment!!.requireArguments().getString("ctl_id"))
        assertTrue(fragment.requireArguments().getBoolean("show_location"))
    }

    @Test
    fun theThankYouPageShowsItsModelAndLeavesByItsCrossClickLink() {
        // Only the fourth to sixth and the last arguments are set. The last is the link the test
        // later expects the page to open on back.
        val model = BeldaVikModel(null, null, null, "Welcome", "Hi", "Gold", null, "1 year", null, "zomato://gold_home")
        val intent = Intent(app, BeldaVikActivity::class.java).putExtra(BeldaVikActivity.KEY_MODEL, model)
        val activity = Robolectric.buildActivity(BeldaVikActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("BeldaVikFragment")
        assertTrue(fragment is BeldaVikFragment)
        assertEquals(model, fragment!!.requireArguments().getSerializable(BeldaVikFragment.KEY_MODEL))
        // Back does more than close the page: it must also start a VIEW intent for the model's
        // link and finish the activity.
        activity.onBackPressed()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("zomato://gold_home", next.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theGoldHomeLoadsItsPageAndClosesOnBack() {
        // createIntent packs the init model into the intent. The last test shows that without it
        // the activity refuses to stay open.
        val intent = ProHomePageActivity.createIntent(app, ProHomePageInitModel(mapOf("ref" to "push")))
        val activity = Robolectric.buildActivity(ProHomePageActivity::class.java, intent).setup().get()
        val overlay = activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay_container)!!
        // Right after setup the loader view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader_layout)!!.visibility)
        // With no server here the request fails: the page puts up its retry in place of the loader.
        val deadline = System.currentTimeMillis() + 10_000
        while (overlay.data?.overlayType != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, overlay.data!!.overlayType)
        // The failed load leaves the fragment container empty.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        activity.findViewById<View>(R.id.icon_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theGoldHomeWithNoInitModelClosesAtOnce() {
        // An intent with no init model extra makes the activity finish during setup with
        // RESULT_CANCELED.
        val activity = Robolectric.buildActivity(ProHomePageActivity::class.java,
            Intent(app, ProHomePageActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
