/*
 * Opens the online payment page with a payload parsed from JSON. Its payment helper is made to
 * report a declined payment before the page is started. The test then finds the bottom sheet
 * showing that message and taps its Retry. No paths are served, so the test checks only that a
 * request to sdk/init with the delivery service type is recorded and that the sheet is then gone.
 * shownText searches the view tree for a shown TextView with exact text.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.ResponseParser
import com.application.zomato.ServedApi
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The online payment page, opened as the order's page opens it, when the payment kit reports a failed payment. */
@RunWith(RobolectricTestRunner::class)
class FailedPaymentSheetTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth first, the first match wins; isShown is checked before anything else, so a hidden view
     * cuts off its whole subtree.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun theFailedPaymentSheetsRetryClosesItAndStartsThePaymentAgain() {
        // use closes the server when the block ends, even when an assertion fails.
        ServedApi(emptyMap()).use { api ->
            val payload = ResponseParser.gson.fromJson("""{"res_id":8,"amount":120.0,"tab_id":"t-1",
                "next_page_data_pay_later":{"service_type":"DELIVERY_BP","country_id":1,"amount":"120"}}""", NextPageDataSelectPaymentMethod::class.java)
            // Only create runs here, so the error is reported before the page is started and
            // resumed.
            val controller = Robolectric.buildActivity(ValdeLixActivity::class.java, ValdeLixActivity.createIntent(app, payload)).create()
            val page = controller.get()
            try {
                // the payment kit's report of a declined payment
                ((page.viewModel as ValdeLixVMImpl).paymentHelper as BasePaymentHelperImpl).showPaymentError("Your bank declined the payment", null)
                controller.start().resume().visible()
                shadowOf(Looper.getMainLooper()).idle()
                // single requires exactly one sheet whose dialog shows the message, whatever other
                // sheets are added.
                val sheet = page.supportFragmentManager.fragments.filterIsInstance<ValdeLixBottomSheet>()
                    .single { shownText(it.requireDialog().window!!.decorView, "Your bank declined the payment") != null }
                val retry = shownText(sheet.requireDialog().window!!.decorView, "Retry")!!
                // Clicks the nearest clickable ancestor of the Retry text, where a finger on it
                // lands.
                generateSequence(retry as View) { it.parent as? View }.first { it.isClickable }.performClick()
                api.waitFor { api.requests.firstOrNull { it.contains("sdk/init") } }
                // The last recorded request is the assertion message, so a failure shows what was
                // sent.
                assertTrue(api.requests.last(), api.requests.last().contains("service_type=DELIVERY_BP"))
                // Half a second of clock lets the sheet's dismissal run before isAdded is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                assertFalse(sheet.isAdded)
            } finally {
                // runCatching keeps a teardown error from hiding the test's own result.
                runCatching { controller.pause().stop().destroy() }
            }
        }
    }
}
