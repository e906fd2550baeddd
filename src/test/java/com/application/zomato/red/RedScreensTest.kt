package com.application.zomato.red

import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class RedScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGoldWebPageLoadsTheModelsUrlInItsFragmentAndClosesOnClose() {
        val intent = RedWebView.newIntent(app, WebViewIntentModel("https://www.foodapp.example/gold", "Gold", true))
        val activity = Robolectric.buildActivity(RedWebView::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is GoldWebViewFragment }
        assertEquals("https://www.foodapp.example/gold", fragment.requireArguments().getString("url"))
        activity.onCloseClicked()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRalreRioCartAsksALoggedOutUserToLogInFirst() {
        val intent = RalreRioCartActivity.createIntent(app, RalreRioCartInitModel(hashMapOf("cart" to "1")))
        val activity = Robolectric.buildActivity(RalreRioCartActivity::class.java, intent).setup().get()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ZomatoActivity::class.java.name, login.intent.component!!.className)
        assertEquals(19993, login.requestCode)
        assertNull(activity.supportFragmentManager.findFragmentByTag("RalreRioCartFragment"))
    }

    @Test
    fun theEventTicketsPageUsesTheEventPurchaseFlow() {
        val before = PaymentConfig.getInstance().appType
        try {
            val intent = Intent(app, BuyEventTicketsActivity::class.java).putExtra("event_id", 5).putExtra("ticket_quantity", 2)
            val activity = Robolectric.buildActivity(BuyEventTicketsActivity::class.java, intent).setup().get()
            assertTrue(activity.presenter is EventPurchasePage)
            assertEquals("ZEVENTS", PaymentConfig.getInstance().appType)
        } finally {
            PaymentConfig.getInstance().appType = before
        }
    }

    @Test
    fun theGoldPersonalDetailsHandTheUserToTheGoldForm() {
        val intent = Intent(app, GoldPersonalDetailsActivity::class.java).putExtra("user_name", "Asha")
            .putExtra("user_phone", "").putExtra("country_id", "1").putExtra("country_code", "91")
        val activity = Robolectric.buildActivity(GoldPersonalDetailsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PersonalDetails")!!
        assertTrue(fragment is GoldPersonalDetailsFragment)
        assertEquals("Asha", fragment.requireArguments().getString("user_name"))
    }
}
