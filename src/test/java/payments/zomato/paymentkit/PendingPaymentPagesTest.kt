/*
 * Checks where a pending card payment leads. pagePending pays by card through MakePaymentHandler
 * against an ApiServer whose make_payment answer is pending and holds a given transaction object.
 * It waits for the listener's result, starts PaymentsActivity from that result's intent, and
 * returns the activity the router launched for a result. Each test varies only the transaction's
 * flow_type and fields, then checks which page opens and with which extras. globalService is
 * replaced with a localhost service before each test, and its earlier value is put back
 * afterwards.
 */
package payments.zomato.paymentkit

import android.content.Intent
import android.content.pm.PackageInfo
import app.payment.api.PaymentApi
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.util3.PaymentsSdkState
import com.google.gson.GsonBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import payment.flow.MakePaymentHandler
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A card payment that the server leaves pending: the payments router opens the page that its flow
 * type names, with the server's data (nothing counts as paid here).
 */
@RunWith(RobolectricTestRunner::class)
class PendingPaymentPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val serviceField = PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }
    private var previousService: Any? = null

    @Before
    fun createThePaymentsService() {
        // Saving first means a service set up elsewhere is restored rather than lost. Unlike
        // PaymentKitScreensTest, this class always replaces the service.
        previousService = serviceField.get(null)
        PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost:8080/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(PaymentApi::class.java)
    }

    @After
    fun restoreThePaymentsService() {
        serviceField.set(null, previousService)
    }

    /** Pays by card; the server answers the payment pending with [transaction]; the router starts the page. */
    private fun pagePending(transaction: String): ShadowActivity.IntentForResult {
        var result: PaymentCompleteResult? = null
        // $transaction is pasted into the JSON unchanged, so callers must pass one complete JSON
        // object.
        ApiServer(mapOf("make_payment" to """{"response":{"status":"pending","transaction":$transaction}}""")).use {
            val card = PaymentInstrument("Visa", null, "card", "1", null, null, null, null, null, ZCard(), null, null)
            // The result arrives only through onPaymentComplete; onStart does nothing, and the
            // last argument is passed as null.
            MakePaymentHandler().startFlow(app, PaymentRequest(amount = "10", serviceType = "o2", countryId = "1"), card,
                object : PaymentCompleteListener {
                    override fun onStart() {}
                    override fun onPaymentComplete(r: PaymentCompleteResult) { result = r }
                }, null)
            // The server closes as soon as the result is in, and the router below is built
            // afterwards from result.intent alone.
            ApiServer.waitFor { result != null }
        }
        // Every case must come back pending before result.intent is handed to PaymentsActivity.
        assertEquals(PaymentCompleteStatus.pending, result!!.status)
        val router = Robolectric.buildActivity(PaymentsActivity::class.java, result!!.intent).setup().get()
        // Only the first launch for a result is returned; the tests read its component and extras.
        return shadowOf(router).nextStartedActivityForResult
    }

    @Test
    fun aRedirectionOpensTheWebViewOnTheServersUrls() {
        // The server's checkout_url and response_url are expected on the web view's intent as
        // plain string extras.
        val page = pagePending("""{"flow_type":"redirection","track_id":"t1","checkout_url":"http://localhost:8080/checkout","response_url":"http://localhost:8080/done"}""")
        assertEquals(PaymentWebviewActivity::class.java.name, page.intent.component!!.className)
        assertEquals("http://localhost:8080/checkout", page.intent.getStringExtra("checkout_url"))
        assertEquals("http://localhost:8080/done", page.intent.getStringExtra("response_url"))
    }

    @Test
    fun anUnknownFlowPollsWithTheServersPollingPage() {
        // The poll_page_data is expected to arrive as a PollingData extra whose title is the
        // server's, Waiting for your bank.
        val page = pagePending("""{"flow_type":"direct_polling","track_id":"t2","poll_page_data":{"title":"Waiting for your bank","timer":5}}""")
        assertEquals(VPAVerificationActivity::class.java.name, page.intent.component!!.className)
        assertEquals("Waiting for your bank", (page.intent.getSerializableExtra("polling_data") as PollingData).title)
    }

    @Test
    fun aBankTransferShowsTheAccountToPayInto() {
        // account_number stays the string 00123 with its leading zeros, and time_remaining 600
        // becomes accountExpiryTime 600 on the BankVerificationIM.
        val page = pagePending("""{"flow_type":"bank_transfer_polling","track_id":"t3","bank_transfer_details":{"time_remaining":600,"virtual_account_details":{"account_number":"00123"}}}""")
        assertEquals(BankTransferVerificationActivity::class.java.name, page.intent.component!!.className)
        val account = page.intent.getSerializableExtra("init_model") as BankVerificationIM
        assertEquals("00123", account.accNumber)
        assertEquals(600, account.accountExpiryTime)
    }

    @Test
    fun anOtpVerificationAsksTheWalletForItsOtp() {
        // The numeric auth_type_otp 1 must arrive as a true boolean extra; the false default would
        // reveal a missing extra.
        val page = pagePending("""{"flow_type":"otp_verification","track_id":"t4","auth_type_otp":1,"otp_message":"Enter the OTP"}""")
        assertEquals(LinkWalletActivity::class.java.name, page.intent.component!!.className)
        assertTrue(page.intent.getBooleanExtra("auth_type_otp", false))
        assertEquals("Enter the OTP", page.intent.getStringExtra("otp_message"))
    }

    @Test
    fun anIntentAppPaymentOpensTheInstalledUpiApp() {
        val transaction = """{"flow_type":"intent_app","track_id":"t5","intent":{"package_name":"com.upi.payer","uri":"upi://pay?tr=t5"}}"""
        // The package is installed in the shadow package manager before the payment starts, so it
        // is reported as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.upi.payer" })
        val page = pagePending(transaction)
        // The launch is a plain ACTION_VIEW intent on the server's uri, limited to the server's
        // package_name.
        assertEquals(Intent.ACTION_VIEW, page.intent.action)
        assertEquals("com.upi.payer", page.intent.`package`)
        assertEquals("upi://pay?tr=t5", page.intent.dataString)
    }
}
