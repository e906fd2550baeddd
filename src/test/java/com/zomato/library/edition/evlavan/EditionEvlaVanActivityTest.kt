/*
 * Tests EditionEvlaVanActivity built from the router's intent: with a URL it loads that page in a
 * WebView and finishes with RESULT_OK once navigation reaches the listen URL, and without one it
 * closes at once.
 */
package com.zomato.library.edition.evlavan

import android.app.Activity
import android.webkit.WebView
import app.edition.router.EditionDeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditionEvlaVanActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRoutersIntentLoadsTheUrlAndFinishesOkOnTheListenUrl() {
        val intent = EditionDeepLinkRouter.buildEvlaVanIntent(context, "https://pay.example/checkout", "https://pay.example/done", "Pay", null, null, null)
        val activity = Robolectric.buildActivity(EditionEvlaVanActivity::class.java, intent).setup().get()
        // The WebView is taken as the first child of the content frame, so the activity must set
        // it as its content view.
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://pay.example/checkout", shadowOf(webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // The URL carries a query that the listen URL lacks, so the match must allow it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://pay.example/done?status=1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutAUrlTheScreenCloses() {
        // Every argument is null, the URL included.
        val intent = EditionDeepLinkRouter.buildEvlaVanIntent(context, null, null, null, null, null, null)
        val activity = Robolectric.buildActivity(EditionEvlaVanActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
