/*
 * Starts each payment screen on its own with hand-built extras and checks its first visible state:
 * which lists exist, which loader or retry is showing, and that the activity has not finished.
 * Before each test the shared payments service is pointed at localhost:8080, unless something
 * already created it. After the test the service is cleared, but only when this class set it. The
 * options and touch points pages run while a HeldApiServer is open. The last test uses a raw HTTP
 * server on the same port instead, which records the payment apps header the options page sends.
 */
package com.zomato.library.payments

import android.content.Intent
import android.view.View
import app.payment.api.PaymentApi
import app.util3.PaymentsSdkState
import com.application.zomato.R
import com.zomato.library.payments.banks.BankSelectionActivity
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.paymentkit.visasingleclick.view.VSCPaymentProcessingActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The payment method lists, the bank list, and the card pages the payment flows open; no payment is made. */
@RunWith(RobolectricTestRunner::class)
class PaymentListAndCardScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Set only when this test installed the service, so teardown leaves a service created
     * elsewhere in place.
     */
    private var createdService = false

    /** The payment pages ask the payments service that PaymentsManager creates before any payment flow. */
    @Before
    fun createThePaymentsService() {
        if (!PaymentsSdkState.isServiceCreated) {
            PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost:8080/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentApi::class.java)
            createdService = true
        }
    }

    @After
    fun dropThePaymentsService() {
        if (createdService) {
            // Reflection writes null straight into the static field, undoing what the setup
            // installed.
            PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * One shared order request, with amount 10, service type o2 and country 1, passed to the touch
     * points and single-click pages.
     */
    private val request = PaymentRequest(amount = "10", serviceType = "o2", countryId = "1")

    @Test
    fun theMethodListShowsItsListAndTheRetryWhenMethodsCantLoad() {
        // Started with no extras; the visible refresh button is the retry offered when no methods
        // arrive.
        val activity = Robolectric.buildActivity(SelectAllPaymentActivity::class.java, Intent(context, SelectAllPaymentActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.payment_method_recycler_view))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.refresh_button)!!.visibility)
    }

    @Test
    fun netbankingOpensTheBankList() {
        // The bank list is started with remove_promo set to false.
        val intent = Intent(context, BankSelectionActivity::class.java).putExtra("remove_promo", false)
        val activity = Robolectric.buildActivity(BankSelectionActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.root_recyclerview))
    }

    @Test
    fun theSelectOptionsPageShowsItsListAndAsksForTheOptions() {
        val intent = Intent(context, PaymentOptionsActivity::class.java)
            .putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT).putExtra("payment_method_request", PaymentMethodRequest(amount = "10"))
        // the device's Android ID (the host's part), which every API request sends
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // use closes the server when the block ends, even when an assertion fails.
        com.application.zomato.HeldApiServer().use {
            val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup().get()
            assertFalse(activity.isFinishing)
            assertNotNull(activity.findViewById<View>(R.id.payment_options_list))
            // The progress bar still showing means the page has asked for its options and has no
            // reply yet.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_progressbar)!!.visibility)
        }
    }

    @Test
    fun aTouchPointsCardOpensTheTouchPointsPageLoading() {
        // ZCard() is an empty card; the page is checked only for its loading state.
        val intent = Intent(context, ADCBTouchPointsActivity::class.java).putExtra("payment_request", request).putExtra("card", ZCard())
        // the device's Android ID (the host's part), which every API request sends
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        com.application.zomato.HeldApiServer().use {
            val activity = Robolectric.buildActivity(ADCBTouchPointsActivity::class.java, intent).setup().get()
            assertFalse(activity.isFinishing)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_progressbar)!!.visibility)
        }
    }

    @Test
    fun aSingleClickPaymentShowsItsLoaderWithoutAResult() {
        // Only four of the twelve positional fields are set, one of them the empty ZCard; the rest
        // are null.
        val card = PaymentInstrument("Visa", null, "card", "1", null, null, null, null, null, ZCard(), null, null)
        val intent = Intent(context, VSCPaymentProcessingActivity::class.java).putExtra("vsc_init_data", VSCPaymentInitModel(card, request, null))
        val activity = Robolectric.buildActivity(VSCPaymentProcessingActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // Loader shown and success animation gone means no payment result has been applied.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loader)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.success_animation)!!.visibility)
    }

    @Test
    fun aSingleClickPaymentKeepsItsLoaderWhenRecreatedBeforeAResult() {
        val card = PaymentInstrument("Visa", null, "card", "1", null, null, null, null, null, ZCard(), null, null)
        val intent = Intent(context, VSCPaymentProcessingActivity::class.java).putExtra("vsc_init_data", VSCPaymentInitModel(card, request, null))
        // the device is rotated before any payment result has arrived
        val controller = Robolectric.buildActivity(VSCPaymentProcessingActivity::class.java, intent).setup().recreate()
        val activity = controller.get()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loader)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.success_animation)!!.visibility)
        // Tears the recreated screen down so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theOptionsPageReportsNoPaymentAppWhenNoneIsInstalled() {
        // the API server, keeping the payment apps that each request reports
        val apps = LinkedBlockingQueue<String>()
        // Binds the host and port of the service's base URL; a backlog of 0 lets the system pick
        // its default.
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0).apply {
            createContext("/") { exchange ->
                if (exchange.requestURI.path.endsWith("get_payment_methods_v3")) apps.add(exchange.requestHeaders.getFirst("X-PAYMENTS-APPS") ?: "none")
                // Every request gets 404 with no body (-1), so nothing the page shows comes from
                // this server.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            val intent = Intent(context, PaymentOptionsActivity::class.java)
                .putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT).putExtra("payment_method_request", PaymentMethodRequest(amount = "10"))
            val controller = Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup()
            // no UPI or Zeta app is installed on this device
            val reported = apps.poll(10, TimeUnit.SECONDS)
            assertNotEquals(null, reported)
            // With nothing installed, the header must not carry an entry whose package_name is the
            // empty string; the header itself is the failure message.
            assertFalse(reported, reported.contains("\"package_name\":\"\""))
            controller.pause().stop().destroy()
        } finally {
            // Stopping in finally frees port 8080 for later tests even when an assertion fails.
            server.stop(0)
        }
    }
}
