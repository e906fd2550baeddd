/*
 * Checks what the cart does when a UPI app reports SUBMITTED but the served complete_payment
 * answer says "pending". The cart must not finish as paid. It must start the verification screen
 * for a result, carrying the track id from the payment link. First, handleResult makes the cart
 * open the UPI app's link. The test then replays that app's result while a local ApiServer serves
 * the JSON. The verification screen is started only after the served answer arrives, so the test
 * polls for it.
 */
package com.library.zomato.ordering.nitro.cart

import android.app.Activity
import android.content.Intent
import app.deeplink.model.AppLink
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import payments.zomato.paymentkit.ApiServer

/** A UPI app's answer that the server leaves pending: the cart polls the payment's status instead of closing as paid. */
@RunWith(RobolectricTestRunner::class)
class UpiPendingPaymentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun selectLocation() {
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        ZomatoApp.instance.initOrderSdk()
        ZomatoApp.initPrivoLia()
    }

    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    @Test
    fun aPendingUpiPaymentGoesToStatusPollingNotPaid() {
        val cart = Robolectric.buildActivity(OrderCartActivity::class.java, Intent(app, OrderCartActivity::class.java).putExtra("res_id", 5)).setup().get()
        // the order's answer named a UPI app: the cart opens its link
        cart.handleResult(AppLink("upi://pay?pa=shop@upi&tr=t7", "com.upi.payer"))
        val upiApp = shadowOf(cart).nextStartedActivityForResult
        // The map ties a request path to its JSON body. use closes the server when the block ends,
        // before the last checks on the cart.
        ApiServer(mapOf("payments/complete_payment.json" to """{"response":{"status":"pending","message":"Waiting for your bank"}}""")).use { server ->
            shadowOf(cart).receiveResult(upiApp.intent, Activity.RESULT_OK, Intent().putExtra("Status", "SUBMITTED"))
            var next: ShadowActivity.IntentForResult? = null
            // next is assigned inside the polled lambda. Polling stops once any started-for-result
            // intent is there.
            ApiServer.waitFor { next = shadowOf(cart).nextStartedActivityForResult; next != null }
            // single fails if complete_payment was asked for zero times or more than once. t7 is
            // the tr parameter of the link passed to handleResult.
            assertTrue(server.requests.single { it.contains("complete_payment") }.contains("track_id=t7"))
            assertEquals(UPIVerificationActivity::class.java.name, next!!.intent.component!!.className)
            // The track id reaches the verification screen inside the serialized InitModel extra,
            // not as a plain string extra.
            assertEquals("t7", (next!!.intent.getSerializableExtra("init_model") as InitModel).trackId)
            assertEquals(OrderCartActivity.REQUEST_PAYMENT_VERIFICATION, next!!.requestCode)
        }
        assertFalse(cart.isFinishing)
        // An Activity's result code is RESULT_CANCELED until it sets another one, so this shows
        // the cart set no OK result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cart).resultCode)
    }
}
