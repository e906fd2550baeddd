/*
 * Opens the saved payment methods screen through Robolectric with a source extra and an optional
 * sub_total, then checks what it shows or sends. Two tests run against a local server that answers
 * the payment methods path: one reads the visible texts until the served bank appears, and the
 * other reads the request that the accounts source sends. The rest run with nothing answering and
 * check the view model's state, a card removal's failure callback and the result handed back after
 * a card is added. Every screen is built with setup(), so it is resumed before any check.
 */
package com.zomato.library.payments.paymentmethods

import android.app.Activity
import android.content.Intent
import app.payments.methods.network.SavedPaymentMethodsPresenter
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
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
import java.util.concurrent.CopyOnWriteArrayList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import payments.zomato.paymentkit.ApiServer
import com.application.zomato.ServedApi

/** The saved payment methods page, as the accounts deep link and the carts open it. */
@RunWith(RobolectricTestRunner::class)
class SavedPaymentMethodsScreenTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * sub_total is put even when it is null, which leaves the extra present with a null value;
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private fun open(source: String, subTotal: String? = null): SelectSavedPaymentMethodsActivity {
        val intent = Intent(app, SelectSavedPaymentMethodsActivity::class.java).putExtra("source", source)
            .putExtra("sub_total", subTotal)
        return Robolectric.buildActivity(SelectSavedPaymentMethodsActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the text of every TextView in the tree, in child order. isShown is false when the
     * view or any ancestor is hidden, so texts under an invisible group are left out. Buttons
     * count because they are TextViews, which is how the "Pay ₹600.0" label is found.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theEventsCartsChooserShowsWhatIsToPayAboveTheMethods() {
        // the events cart hands the chooser its source and the amount to pay
        ApiServer(mapOf("payments/get_payment_methods_v2" to """{"response":{"payment_methods":{"payment_categories":[
            {"title":"Netbanking","payment_category":"netbanking","subtypes":[{"type":"netbanking","display_text":"Netbanking"}],
              "user_used_payments":[{"bank":{"bank_name":"HDFC Bank"}}]}]}}}""")).use { server ->
            val activity = open("galvotro_cart", "₹600.0")
            // The served JSON is answered on another thread and shown only after the main looper
            // runs, so the check is polled. The wait gives up after ten seconds without failing
            // and leaves the assertion below to report.
            ApiServer.waitFor { texts(activity.window.decorView).contains("HDFC Bank") }
            val shown = texts(activity.window.decorView)
            // The message carries both the texts on screen and the requests the server saw, so a
            // failure shows whether the page asked at all. The sub_total of ₹600.0 has to come out
            // as "Pay ₹600.0".
            assertTrue("shown: $shown; requests: ${server.requests}", shown.containsAll(listOf("Pay ₹600.0", "HDFC Bank")))
            activity.finish()
        }
    }

    @Test
    fun theAccountsPageAsksForTheDeliveryMethods() {
        // the accounts page opens the saved methods with only its source: the methods asked for are the delivery ones
        ServedApi(mapOf("payments/get_payment_methods_v2" to """{"response":{"payment_methods":{"payment_categories":[]}}}""")).use { api ->
            val activity = open("accounts_page")
            val request = api.waitFor { api.requests.firstOrNull { it.contains("payments/get_payment_methods_v2") } }
            // The request is the assertion's message, so a failure prints what was sent.
            assertTrue(request, request.contains("delivery_mode=delivery"))
            activity.finish()
        }
    }

    @Test
    fun theAccountsPageAsksForTheSavedMethods() {
        val activity = open("accounts_page")
        assertFalse(activity.isFinishing)
        val viewModel = activity.viewModel!!
        assertNotNull(viewModel.rootView)
        // the saved methods request goes to a server that isn't running: loading, or the error once it fails
        assertTrue(viewModel.isLoading || viewModel.isError)
    }

    @Test
    fun aCardRemovalReportsItsResultToThePage() {
        val viewModel = open("accounts_page").viewModel!!
        val failures = CopyOnWriteArrayList<String?>()
        // Removes card id 5 through the presenter the page holds. Only failures are recorded, so a
        // success would leave the list empty and the assertion would fail after the wait.
        viewModel.presenter.deleteCard(5, object : SavedPaymentMethodsPresenter.ResultCallback {
            override fun onSuccess(message: String?) {}
            override fun onFailure(message: String?) { failures.add(message) }
        })
        // the removal goes to a server that isn't running; as on a phone, its answer comes on the main looper
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds and idles the main looper every 20 ms so a posted callback
        // gets to run.
        while (failures.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Exactly one failure, with the text "Network Error", is expected.
        assertEquals(listOf("Network Error"), failures)
    }

    @Test
    fun aCardAddedFromACartIsHandedBackToTheCart() {
        val activity = open("galvotro_cart")
        val card = ZCard()
        // Calls onActivityResult directly, as if the card screen had returned. The page must copy
        // both extras into its own result and finish.
        activity.onActivityResult(900, Activity.RESULT_OK, Intent().putExtra("saved_card", card).putExtra("remove_promo", true))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The cast fails unless the extra comes back as this ZCard type.
        assertNotNull(result.getSerializableExtra("saved_card") as ZCard)
        assertTrue(result.getBooleanExtra("remove_promo", false))
    }
}
