/*
 * Opens the dine checkout cart for a restaurant and table, sets a deep link on its view model's
 * message LiveData, and checks three effects: a single payment-success event on the
 * CanonicalKeyBeta bus, an ACTION_VIEW of that same link, and the cart activity finishing.
 */
package com.library.zomato.ordering.dine

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyBeta
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModelImpl
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A paid dine order opens its deep link, tells the table review page that it is paid, and closes the cart. */
@RunWith(RobolectricTestRunner::class)
class DinePaidOrderTest {

    @Test
    fun aPaidOrderOpensItsDeepLinkAndPublishesThePayment() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DineCheckoutCartActivity::class.java)
            .putExtra("init_model", DineCheckoutCartInitModel(mapOf("res_id" to "9", "table_id" to "4")))
        val activity = Robolectric.buildActivity(DineCheckoutCartActivity::class.java, intent).setup().get()
        val events = mutableListOf<Any?>()
        // Records only each event's data, which the assertion compares against the payment-success
        // key.
        val listener = Observer<Event> { events.add(it.data) }
        // Subscribed before the message is set so the event is caught; the finally block
        // unsubscribes so a failed assertion leaves no listener on the shared bus.
        EventBusImpl.subscribe(CanonicalKeyBeta, listener)
        try {
            // The cart fragment is found by its tag, and its view model is the one the payment
            // result is pushed into.
            val cart = activity.supportFragmentManager.findFragmentByTag("DineCheckoutCartFragment") as Fragment
            // the payment helper's answer for a paid order: the order's deep link
            ViewModelProvider(cart)[DineCheckoutCartViewModelImpl::class.java].messageLiveData.value = "zomato://dine/order/55"
            // Idling delivers the LiveData change to its observer and runs whatever that observer
            // posts.
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one event: a second publish of the payment would make the list longer.
            assertEquals(listOf("dine_event_payment_success"), events)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, next.action)
            assertEquals("zomato://dine/order/55", next.dataString)
            assertTrue(activity.isFinishing)
        } finally {
            EventBusImpl.unsubscribe(CanonicalKeyBeta, listener)
        }
    }
}
