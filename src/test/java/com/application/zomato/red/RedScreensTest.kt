/*
 * Opens several gold screens under Robolectric one at a time and checks what each one hands on.
 * The web page tests cover the url argument its fragment gets, closing, and how its web view
 * client handles a phone link and a cancel-membership link. The other tests cover the login
 * request a logged-out cart makes, the payment app type the event tickets page sets, and the
 * fragment and arguments the personal details page adds. Tests that keep a screen open past their
 * checks destroy it in a finally block, and the tickets test restores the shared payment app type
 * it changes.
 */
package com.application.zomato.red

import android.content.Intent
import android.os.Looper
import android.view.View
import app.payments.common.PaymentConfig
import app.red.eventpayment.EventPurchasePage
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.ralrerio.cartPage.data.RalreRioCartInitModel
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity
import com.application.zomato.red.nitro.alvotia.phoneverification.GoldPersonalDetailsActivity
import com.application.zomato.red.nitro.alvotia.phoneverification.GoldPersonalDetailsFragment
import com.application.zomato.red.nitro.eventcart.BuyEventTicketsActivity
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RedScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGoldWebPageLoadsTheModelsUrlInItsFragmentAndClosesOnClose() {
        // The model's URL is what the fragment must later hold as its url argument.
        val intent = RedWebView.newIntent(app, WebViewIntentModel("https://www.foodapp.example/gold", "Gold", true))
        val activity = Robolectric.buildActivity(RedWebView::class.java, intent).setup().get()
        // first throws if no GoldWebViewFragment was added, which fails the test before the
        // argument check.
        val fragment = activity.supportFragmentManager.fragments.first { it is GoldWebViewFragment }
        assertEquals("https://www.foodapp.example/gold", fragment.requireArguments().getString("url"))
        // Calls the close handler directly rather than through a view; isFinishing turns true once
        // it calls finish.
        activity.onCloseClicked()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhoneLinkOnTheGoldWebPageDialsTheNumber() {
        val intent = RedWebView.newIntent(app, WebViewIntentModel("https://www.foodapp.example/gold", "Gold", true))
        // Built outside the try, so the finally block can still tear the screen down when setup or
        // an assertion throws.
        val screen = Robolectric.buildActivity(RedWebView::class.java, intent)
        try {
            val activity = screen.setup().get()
            val page = activity.supportFragmentManager.fragments.first { it is GoldWebViewFragment } as GoldWebViewFragment
            // Runs the main looper's pending tasks so the fragment's web view exists before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val webView = page.webView!!
            // the user taps the page's "tel:" link: the web view asks its client whether the app handles it
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel:+911800208080"))
            // The phone link must start a call intent whose data is the same tel URI.
            val dial = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CALL, dial.action)
            assertEquals("tel:+911800208080", dial.dataString)
        } finally {
            // runCatching keeps a teardown error from hiding the test's own result.
            runCatching { screen.pause().stop().destroy() }
        }
    }

    @Test
    fun aCancelledMembershipLinkWithoutAStatusShowsItsDialog() {
        val intent = RedWebView.newIntent(app, WebViewIntentModel("https://www.foodapp.example/gold", "Gold", true))
        val screen = Robolectric.buildActivity(RedWebView::class.java, intent)
        try {
            val activity = screen.setup().get()
            val page = activity.supportFragmentManager.fragments.first { it is GoldWebViewFragment } as GoldWebViewFragment
            shadowOf(Looper.getMainLooper()).idle()
            val webView = page.webView!!
            // The action query names the cancel-membership case; the title and message are
            // URL-encoded, and the decoded title must show in the dialog.
            val link = "https://www.foodapp.example/gold?action=cancel_membership_with_reason&title=Membership%20cancelled&message=Sorry%20to%20see%20you%20go"
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
            // The dialog can appear only after posted work, so this polls for up to 10 seconds,
            // idling the main looper every 50 ms. If none appears, the `!!` below fails the test.
            val deadline = System.currentTimeMillis() + 10_000
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(dialog.isShowing)
            // findViewsWithText collects views whose text contains the title, ignoring case; at
            // least one of them must be on screen.
            val texts = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, "Membership cancelled", View.FIND_VIEWS_WITH_TEXT) }
            assertTrue(texts.any { it.isShown })
        } finally {
            runCatching { screen.pause().stop().destroy() }
        }
    }

    @Test
    fun theRalreRioCartAsksALoggedOutUserToLogInFirst() {
        // No user is stored in this test, so the cart takes its logged-out path.
        val intent = RalreRioCartActivity.createIntent(app, RalreRioCartInitModel(hashMapOf("cart" to "1")))
        val activity = Robolectric.buildActivity(RalreRioCartActivity::class.java, intent).setup().get()
        // The cart must start the login screen for a result, with that request code, and must not
        // add its own fragment.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ZomatoActivity::class.java.name, login.intent.component!!.className)
        assertEquals(19993, login.requestCode)
        assertNull(activity.supportFragmentManager.findFragmentByTag("RalreRioCartFragment"))
    }

    @Test
    fun theEventTicketsPageUsesTheEventPurchaseFlow() {
        // PaymentConfig is a shared instance, so the previous app type is saved and restored in
        // finally, where later tests in the same process see it.
        val before = PaymentConfig.getInstance().appType
        try {
            val intent = Intent(app, BuyEventTicketsActivity::class.java).putExtra("event_id", 5).putExtra("ticket_quantity", 2)
            val activity = Robolectric.buildActivity(BuyEventTicketsActivity::class.java, intent).setup().get()
            // Opening the tickets page sets the event purchase presenter and switches the shared
            // app type to the events value.
            assertTrue(activity.presenter is EventPurchasePage)
            assertEquals("ZEVENTS", PaymentConfig.getInstance().appType)
        } finally {
            PaymentConfig.getInstance().appType = before
        }
    }

    @Test
    fun theGoldPersonalDetailsHandTheUserToTheGoldForm() {
        // The phone is empty; only the name is checked to reach the fragment's arguments.
        val intent = Intent(app, GoldPersonalDetailsActivity::class.java).putExtra("user_name", "Asha")
            .putExtra("user_phone", "").putExtra("country_id", "1").putExtra("country_code", "91")
        val activity = Robolectric.buildActivity(GoldPersonalDetailsActivity::class.java, intent).setup().get()
        // The fragment is looked up by the tag the activity adds it under; `!!` fails the test if
        // it is missing.
        val fragment = activity.supportFragmentManager.findFragmentByTag("PersonalDetails")!!
        assertTrue(fragment is GoldPersonalDetailsFragment)
        assertEquals("Asha", fragment.requireArguments().getString("user_name"))
    }
}
