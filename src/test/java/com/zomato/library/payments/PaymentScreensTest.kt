/*
 * Checks three payment screens right after setup. The UPI verification screen shows the message
 * from its init model, and the web view screen loads its checkout URL. The web view screen also
 * reacts when the payment server redirects to its response URL. For that redirect, a local
 * broadcast receiver records whether the wallet-modified broadcast was sent, and the main looper
 * is idled so the broadcast arrives before the checks.
 */
package com.zomato.library.payments

import android.content.Intent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertTrue
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import com.zomato.library.payments.webview.PaymentWebviewActivity
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    @Test
    fun theUpiScreenShowsTheMessageItIsStartedWith() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UPIVerificationActivity::class.java)
            .putExtra("init_model", InitModel("track-1", "Approve the request in your UPI app"))
        val activity = Robolectric.buildActivity(UPIVerificationActivity::class.java, intent).setup().get()
        assertEquals("Approve the request in your UPI app",
            activity.findViewById<NitroTextView>(R.id.verification_loading_msg)!!.text.toString())
    }

    @Test
    fun theWebViewScreenOpensTheCheckoutUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentWebviewActivity::class.java)
            .putExtra("checkout_url", "http://localhost/checkout")
            .putExtra("response_url", "http://localhost/done")
            .putExtra("track_id", "track-2")
        val activity = Robolectric.buildActivity(PaymentWebviewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        // The shadow web view records the last URL given to it.
        assertEquals("http://localhost/checkout", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aWalletPaymentThatTheServerReportsPaidTellsTheWalletAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        var told = false
        // The receiver is registered before the activity starts, so a broadcast sent while
        // handling the redirect is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { told = true }
        }, IntentFilter("WALLET_MODIFIED_BROADCAST"))
        val intent = Intent(app, PaymentWebviewActivity::class.java)
            .putExtra("checkout_url", "http://localhost/checkout").putExtra("response_url", "http://localhost/done")
        val activity = Robolectric.buildActivity(PaymentWebviewActivity::class.java, intent).setup().get()
        // the payment server redirects to the response url with its verdict
        assertTrue(activity.isPaymentUrl("http://localhost/done?status=success"))
        // LocalBroadcastManager delivers through the main looper, so it is idled before told is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(told)
        // The test expects this exact result code.
        assertEquals(999, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
