/*
 * Checks the two in-app web screens by building them with Robolectric and reading their views,
 * fragments and the WebViewClient that Robolectric's WebView shadow records. WebViewActivity is
 * built from its newIntent with a URL and title, and hosts a WebViewFragment that gets the URL as
 * its url argument. ZPLWebViewActivity is built from a plain intent with url, title and
 * opaque_toolbar extras, and hosts a ZPLWebFragment found by tag. The last two tests call the
 * client's callbacks directly to play the page's link tap and sign-in request.
 */
package com.library.zomato.ordering.webview

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.HttpAuthHandler
import com.library.zomato.ordering.R
import com.library.zomato.ordering.zpl.ZPLWebFragment
import com.library.zomato.ordering.zpl.ZPLWebViewActivity
import com.zomato.ui.android.toolbar.ZToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app web pages: the plain one (terms, links, points) and the ZPL game's, as the deep link router opens them. */
@RunWith(RobolectricTestRunner::class)
class WebViewScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theWebPageShowsItsTitleOverTheLinkAndClosesWhenTheFragmentAsks() {
        val intent = WebViewActivity.newIntent(app, "https://www.foodapp.example/terms", "Terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<ZToolBar>(R.id.z_toolbar)!!
        assertEquals(View.VISIBLE, toolbar.visibility)
        // The plain page shows the ZToolBar with its title and hides toolbar_layout; the ZPL page
        // does the reverse.
        assertEquals("Terms", toolbar.titleString)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_layout)!!.visibility)
        val fragment = activity.supportFragmentManager.fragments.single { it is WebViewFragment }
        assertEquals("https://www.foodapp.example/terms", fragment.requireArguments().getString("url"))

        // onClose is called as the fragment would call it, and must finish the activity.
        activity.onClose()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theZplPageLoadsItsGameUnderATransparentToolbar() {
        val intent = Intent(app, ZPLWebViewActivity::class.java)
            .putExtra("url", "https://www.foodapp.example/zpl")
            .putExtra("title", "ZPL")
            .putExtra("opaque_toolbar", false)
        val activity = Robolectric.buildActivity(ZPLWebViewActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.z_toolbar)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_layout)!!.visibility)
        // The ZPL page sets a support action bar, which the transparent background below sits
        // behind.
        assertTrue(activity.supportActionBar != null)
        val background = activity.findViewById<View>(R.id.actionbar_background)!!.background as ColorDrawable
        // With opaque_toolbar false the bar's ColorDrawable has alpha 0, fully transparent.
        assertEquals(0, background.alpha)
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZPLWebFragment")
        assertTrue(fragment is ZPLWebFragment)
        assertEquals("https://www.foodapp.example/zpl", fragment!!.requireArguments().getString("url"))
    }

    @Test
    fun aPhoneLinkOnTheWebPageIsHandedOutOfTheWebView() {
        val intent = WebViewActivity.newIntent(app, "https://www.foodapp.example/help", "Help")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val activity = controller.get()
        val webView = (activity.supportFragmentManager.fragments.single { it is WebViewFragment } as WebViewFragment).webView!!
        // the user taps a "tel:" link on the page
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel:123"))
        assertEquals("tel:123", shadowOf(activity).nextStartedActivity.dataString)
        // No After method exists here, so the test destroys its own controller.
        controller.pause().stop().destroy()
    }

    @Test
    fun onlyTheDevServersHostGetsItsSignInEvenWhenThePageLinkNamesIt() {
        // The page's query names zdev, but only the host handed to the auth callback may decide
        // the answer.
        val intent = WebViewActivity.newIntent(app, "https://www.foodapp.example/help?ref=zdev", "Help")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val webView = (controller.get().supportFragmentManager.fragments.single { it is WebViewFragment } as WebViewFragment).webView!!
        val answers = mutableListOf<String>()
        // Each call is recorded, so both the choice and the order of answers can be compared as
        // one list.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers.add("proceed $username") }
            override fun cancel() { answers.add("cancel") }
        }
        // the page's host, not the dev server, asks for a sign-in
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "www.foodapp.example", "site")
        assertEquals(listOf("cancel"), answers)
        // the dev server itself still gets its sign-in
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "api.zdev.foodapp.example", "site")
        assertEquals(listOf("cancel", "proceed zdev"), answers)
        controller.pause().stop().destroy()
    }
}
