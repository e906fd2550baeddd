/*
 * Drives the cart activity under Robolectric and checks one thing: a tap on the payment row starts
 * the saved-payment-methods screen with "order_cart_page" as its source, and the cart stays open.
 * Before each test, an empty location is written into the location manager's private
 * zomatoLocation field by reflection. The order SDK is then set up. After each test the field is
 * nulled, so no test starts with a location left over from another.
 */
package com.library.zomato.ordering.nitro.cart

import android.content.Intent
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart's checkout button, whose taps go to the cart presenter. */
@RunWith(RobolectricTestRunner::class)
class CartButtonScreensTest {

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
    fun thePaymentTapOpensThePaymentMethods() {
        val intent = Intent(app, OrderCartActivity::class.java).putExtra("res_id", 5)
        val activity = Robolectric.buildActivity(OrderCartActivity::class.java, intent).setup().get()
        // The tap reaches the view through the binding's nested payment view. That view exists
        // only after setup() has inflated the cart's layout.
        activity.binding.paymentMethodView.views.payment.root.performClick()
        assertFalse(activity.isFinishing)
        // nextStartedActivity takes the oldest started intent off Robolectric's queue. A second
        // call would give the next intent, or null.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SelectSavedPaymentMethodsActivity::class.java.name, next.component!!.className)
        assertEquals("order_cart_page", next.getStringExtra("source"))
    }
}
