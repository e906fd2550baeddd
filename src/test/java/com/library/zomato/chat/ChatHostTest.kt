/*
 * Opens the chat deep link through the router after a splash start. It checks that the chat
 * manager's host is the application and that the tags request carries the service type and city.
 * City id 5 is pushed into the location controller first. The router's next started activity is
 * then built by hand, and the server's recorded requests are searched for the tags call.
 */
package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.chat.ChatManager
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app is the chat's host, so the support chat's start asks for its tags in the user's city. */
@RunWith(RobolectricTestRunner::class)
class ChatHostTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only the tags path is served; the test checks the request that was sent, not how the answer
     * is used.
     */
    private val server = ServedApi(mapOf("/chat/get_tags" to """{"response":{"status":"success","tags":"order"}}"""))

    @After
    fun close() {
        server.close()
        // The location manager object keeps its location in a private field of its base class;
        // clearing it by reflection keeps this test's city from carrying into the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    @Test
    fun theChatLinkStartsTheChatWithTheAppAsHostAndAsksForTheCitysTags() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).commit()
        Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The location is set after the splash's queued tasks have run; its city id 5 is what the
        // tags request must carry.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { city = City().apply { id = 5 } }, "test")

        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://chat?service_type=delivery").putExtra("isSourceInApp", true)
        // The router only starts the next screen, so the test reads that intent from the shadow
        // and builds the chat screen itself on the next lines.
        val next = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, next.component!!.className)
        Robolectric.buildActivity(ChatInitHelper::class.java, next).setup()

        assertSame(app, ChatManager.getInstance().host)
        val tags = server.waitFor { server.requests.firstOrNull { it.contains("chat/get_tags") } }
        // The query is the text after '?' up to the next space, so a request line's trailing
        // protocol is dropped and only the parameters are compared.
        assertEquals("service=delivery&city_id=5&action=", tags.substringAfter('?').substringBefore(' '))
    }
}
