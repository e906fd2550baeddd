/*
 * Opens the order 77031 link from a cold start: a signed-in user in prefs, a cleared
 * OrderStatusRepositoryHolder, Splash, a current location, then DeepLinkRouter, whose recorded
 * intent is built into OrderStatusActivity. A ServedApi answers /orders/77031, and the test passes
 * once the token and the joined date and time are both shown. close undoes screens newest first,
 * closes the server and clears the location manager's static location.
 */
package com.library.tonguestun.faworderingsdk.orderstatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import app.order.status.OrderStatusRepositoryHolder
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The food-at-work order status from its link: the token tile shows the served token and order time. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusTokenTileTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned by the test before any screen starts.
     */
    private lateinit var server: ServedApi
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun waitFor(screen: Activity, text: String): View = server.waitFor {
        // Polls through server.waitFor until a TextView in this screen is shown, has height and
        // reads exactly text after trimming.
        views(screen.window.decorView).firstOrNull { it is TextView && it.isShown && it.height > 0 && it.text.toString().trim() == text }
    }

    @Test
    fun theOrderLinkShowsTheTokenTile() {
        // The only served path; its token, date and time fields are what the tile must show.
        server = ServedApi(mapOf("/orders/77031" to """{"data":{"id":"77031","attributes":{"order_id":"77031",
            "token":"B-47","date":"17 Dec","time":"12:40 PM","status":"preparing","location":"Tower North"}}}"""))
        // commit writes before Splash starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        // a fresh process: an order status screen that an earlier test left open keeps its order's repository
        OrderStatusRepositoryHolder.clear()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://faw/order/77031").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router's start is only recorded; the test builds that screen itself.
        val next = shadowOf(router).nextStartedActivity
        assertEquals(OrderStatusActivity::class.java.name, next.component!!.className)
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, next).also { screens += it }.setup().get()
        waitFor(status, "B-47")
        // The date "17 Dec" and the time "12:40 PM" must appear joined by " at " in one text view.
        waitFor(status, "17 Dec at 12:40 PM")
    }
}
