/*
 * Robolectric tests for the short link and web link routers and the screens they hand off to.
 * Manifest matching is checked with queryIntentActivities. Each router is then built from an
 * intent aimed at its own class, and its next started intent is read from its shadow. The fallback
 * web view and the location search are set up directly to check that they stay open.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.application.zomato.activities.Splash
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.routers.webview.ZFallbackWebviewActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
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

/** The short link and web link routers, the web view they fall back to, and the location search. */
@RunWith(RobolectricTestRunner::class)
class LinkRouterScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theShortlinkFiltersResolveAndABareLinkOpensTheSplash() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://foodapp.example"))
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
        // A web VIEW link and shares of one or several images must each list the short link router
        // among their matches. Other activities may match too, so only its presence is checked.
        for (intent in listOf(view, share, Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png"))) {
            val found = app.packageManager.queryIntentActivities(intent.setPackage(app.packageName), 0)
            assertTrue(found.any { it.activityInfo.name == ShortlinkRouter::class.java.name })
        }
        // Intent(view) copies the VIEW intent and setClass aims it at the router. A link with no
        // path must lead to the splash screen while the router finishes.
        val router = Robolectric.buildActivity(ShortlinkRouter::class.java, Intent(view).setClass(app, ShortlinkRouter::class.java)).setup().get()
        assertEquals(Splash::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
        assertTrue(router.isFinishing)
    }

    @Test
    fun aForcedBrowserWeblinkFallsBackToTheWebViewOverHome() {
        // force_browser=1 in the query is what sends this link to the fallback web view. The full
        // URL must be passed on unchanged in the url extra.
        val url = "https://www.foodapp.example/offers?force_browser=1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, WeblinkRouter::class.java)
        val router = Robolectric.buildActivity(WeblinkRouter::class.java, intent).setup().get()
        assertTrue(router.isFinishing)
        val next = shadowOf(router).nextStartedActivity
        assertEquals(ZFallbackWebviewActivity::class.java.name, next.component!!.className)
        assertEquals(url, next.getStringExtra("url"))

        // The router's started intent is reused as is to set up the web view, which must not
        // finish on its own.
        val web = Robolectric.buildActivity(ZFallbackWebviewActivity::class.java, next).setup().get()
        assertFalse(web.isFinishing)
    }

    @Test
    fun theLocationSearchOpensFromItsStarterConfig() {
        // A default starter config is enough for the screen to open without finishing.
        val intent = ConsumerLocationSearchActivity.createIntent(app, LocationSearchActivityStarterConfig())
        val activity = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // each fragment's container is tagged with the fragment's tag
        assertNotNull(activity.window.decorView.findViewWithTag<View>("ChangeLocationFragment"))
    }
}
