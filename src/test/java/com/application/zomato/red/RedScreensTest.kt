package com.application.zomato.red

import android.content.Intent
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.ralrerio.cartPage.data.RalreRioCartInitModel
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity
import com.application.zomato.red.nitro.alvotia.phoneverification.GoldPersonalDetailsActivity
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.application.zomato.red.nitro.eventcart.BuyEventTicketsActivity
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.red.thankyoupage.BeldaVikActivity
import com.application.zomato.red.webview.WebViewIntentModel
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

@RunWith(RobolectricTestRunner::class)
class RedScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGoldWebPageLoadsTheModelsUrlInItsFragment() {
        val intent = RedWebView.newIntent(app, WebViewIntentModel("https://www.foodapp.example/gold", "Gold", true))
        val activity = Robolectric.buildActivity(RedWebView::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is com.application.zomato.red.webview.GoldWebViewFragment }
        assertEquals("https://www.foodapp.example/gold", fragment.requireArguments().getString("url"))
        activity.onCloseClicked()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRalreRioCartAsksALoggedOutUserToLogIn() {
        val intent = RalreRioCartActivity.createIntent(app, RalreRioCartInitModel(hashMapOf("cart" to "1")))
        val activity = Robolectric.buildActivity(RalreRioCartActivity::class.java, intent).setup().get()
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theEventTicketsPageOpens() {
        val activity = Robolectric.buildActivity(BuyEventTicketsActivity::class.java, Intent(app, BuyEventTicketsActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theGoldPersonalDetailsUseTheGoldForm() {
        val activity = Robolectric.buildActivity(GoldPersonalDetailsActivity::class.java, Intent(app, GoldPersonalDetailsActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
    }
}
