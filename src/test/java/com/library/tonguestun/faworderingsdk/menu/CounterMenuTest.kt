/*
 * Holds two tests. The first serves one menu JSON for every path from a JDK HttpServer on
 * localhost:8080, builds MenuActivity for counter 12, and checks the fragment's argument, its
 * attached list, the parsed name and that each food_counters request asked for 12. The second
 * hosts FWHomeFragment in a bare FragmentActivity, passes two BannerItems to its view model and
 * reads each started intent. stop ends any server after each test; the banner test starts none.
 */
package com.library.tonguestun.faworderingsdk.menu

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.home.model.BannerItem
import com.application.zomato.app.ZomatoApp
import com.google.gson.Gson
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.InetSocketAddress

/** The food-at-work counter menu, and the home's taps that open it or a deep link. */
@RunWith(RobolectricTestRunner::class)
class CounterMenuTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Null unless serveMenu ran, in which case stop skips it.
     */
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    /** Serves the counter's menu for every request, as the API server would for food_counters/<id>. */
    private fun serveMenu(): MutableList<String> {
        // Appended on server threads, so both the writes and the final read lock on it.
        val paths = mutableListOf<String>()
        // trimMargin strips the "|" margin from the second line; the newline it keeps is plain
        // JSON whitespace.
        val body = """{"data":{"id":"12","attributes":{"name":"Dosa Corner","food_items":[{"category":"Mains",
            |"is_expanded":true,"items":{"data":[{"id":"7","attributes":{"name":"Masala Dosa","price":60.0}}]}}]}}}""".trimMargin()
        server = bind().apply {
            // The "/" context matches every path, so any request gets the menu.
            createContext("/") { exchange ->
                synchronized(paths) { paths.add(exchange.requestURI.path) }
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length is the UTF-8 byte count, not the character count.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                // use closes the body, which completes the exchange.
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        return paths
    }

    /** Port 8080 may be held a while by another run's server: wait for it, within bounds. */
    private fun bind(): HttpServer {
        // Retries every 250 ms for up to three minutes, then rethrows.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress("localhost", 8080), 0)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(250)
            }
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks; it returns quietly on
     * timeout, so the assertion after it reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCounterMenuShowsItsListForTheCounterAndIsTitledWithItsName() {
        // the device's id, which the API's headers carry
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        ZomatoApp.initPrivoLia()
        val paths = serveMenu()
        val intent = Intent(app, MenuActivity::class.java).putExtra(MenuActivity.COUNTER_ID_BUNDLE_KEY, "12")
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()

        // The cast throws if no fragment has this tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        assertEquals("12", fragment.requireArguments().getString(MenuActivity.COUNTER_ID_BUNDLE_KEY))
        assertTrue(fragment.binding!!.itemsList.isAttachedToWindow)

        waitFor { activity.menuResponse != null }
        assertEquals("Dosa Corner", activity.menuResponse?.data?.attributes?.name)
        // True only if at least one food_counters path was requested and every such path ends in
        // food_counters/12; the recorded paths carry no query.
        assertTrue(synchronized(paths) { paths.filter { "food_counters" in it }.let { it.isNotEmpty() && it.all { p -> p.endsWith("food_counters/12") } } })
    }

    @Test
    fun tappingACounterBannerOpensItsMenuAndADeepLinkBannerItsLink() {
        // the food-at-work content page readies the SDK before its home shows
        ZomatoApp.initPrivoLia()
        // Starts made through the fragment are recorded on this host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FWHomeFragment()
        // commitNow attaches the fragment before the clicks.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // A RenteNix banner with linkable_id 12 must open MenuActivity for counter 12.
        val counter = Gson().fromJson("""{"id":"b1","attributes":{"linkable_type":"RenteNix","linkable_id":"12"}}""", BannerItem::class.java)
        fragment.viewModel.onItemClick(counter)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes what it returns, so the next read sees only the later start.
        val menu = shadowOf(host).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, menu.component!!.className)
        assertEquals("12", menu.getStringExtra(MenuActivity.COUNTER_ID_BUNDLE_KEY))

        // A DeepLink banner must start an intent whose data is its deep_link, tagged with the home
        // source.
        val link = Gson().fromJson("""{"id":"b2","attributes":{"linkable_type":"DeepLink","deep_link":"zomato://faw/oh"}}""", BannerItem::class.java)
        fragment.viewModel.onItemClick(link)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals("zomato://faw/oh", opened.dataString)
        assertEquals(PageSourceTag.HOME_SOURCE_TAG.value, opened.getStringExtra("fw_source"))
    }
}
