/*
 * Drives the payment kit's screens under Robolectric one page at a time. Most tests start
 * PaymentsActivity through route with a handle and page data, take the activity it launched for a
 * result, then build that activity from the same intent and check what it shows. Other tests build
 * a screen straight from its own intent, and a few answer its network calls from an ApiServer
 * keyed by endpoint name. Every test needs PaymentsSdkState.globalService: the @Before step fills
 * it only when it is empty, and the @After step clears it only if this instance filled it, so a
 * service made elsewhere survives.
 */
package payments.zomato.paymentkit

import amazonpay.silentpay.APayActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.creditline.viewmodel.CreditLineState
import app.creditline.viewmodel.CreditLineViewModel
import app.payment.api.PaymentApi
import app.payment.zeroamount.CardMapper
import app.util3.PaymentsSdkState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.library.payments.linkpaytm.LinkWalletModel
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
import org.robolectric.shadows.ShadowToast
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import android.widget.TextView
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PaymentKitScreensTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test rather
     * than one cached when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The polling pages ask the payments service that PaymentsManager creates (with the app's Gson) before any payment flow. */
    @Before
    fun createThePaymentsService() {
        // Only an empty slot is filled. The Retrofit service points at localhost:8080, and its
        // Gson skips fields without @Expose and parses leniently. Setting createdService is how
        // the @After step tells this service apart from one that existed before the test.
        if (!PaymentsSdkState.isServiceCreated) {
            PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost:8080/")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().setLenient().create())).build().create(PaymentApi::class.java)
            createdService = true
        }
    }

    @After
    fun dropThePaymentsService() {
        if (createdService) {
            // The static globalService field is cleared by reflection; passing null as the
            // receiver works only because the field is static.
            PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * JUnit builds a new instance for every test, so this starts false each time and only
     * createThePaymentsService sets it.
     */
    private var createdService = false

    /** Starts the payment kit's router page with a handle and page data, as PaymentsManager and the flows do. */
    private fun route(handle: String, pageData: Any?, extra: Bundle? = null): PaymentsActivity {
        val intent = Intent(app, PaymentsActivity::class.java).putExtra("handle", handle)
        // The overload follows the runtime type. A Bundle goes in as a Bundle, and any other
        // Serializable, such as a BankVerificationIM, goes in as a Serializable. Null or any other
        // type adds no page_data at all, which is the case in aMissingAppEndsThePaymentAsFailed.
        when (pageData) {
            is Bundle -> intent.putExtra("page_data", pageData)
            is java.io.Serializable -> intent.putExtra("page_data", pageData)
        }
        // These keys are merged after handle and page_data, so a key repeated here replaces the
        // one route set.
        if (extra != null) intent.putExtras(extra)
        // setup() takes the router through create, start, resume and visible, so whatever it
        // launches on start has already been recorded when it is returned.
        return Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theRedirectionPageOpensTheCheckoutInTheWebView() {
        val data = Bundle().apply {
            putString("checkout_url", "http://localhost/checkout"); putString("response_url", "http://localhost/done")
            putString("track_id", "track-1")
        }
        val router = route("page_redirection", data)
        // nextStartedActivityForResult pops the launch the router recorded, with its intent and
        // request code; a second call would return the next launch, not this one.
        val started = shadowOf(router).nextStartedActivityForResult
        assertEquals(PaymentWebviewActivity::class.java.name, started.intent.component!!.className)
        // The request code depends on the handle. page_redirection goes out under requestCodeOtp,
        // while the bank transfer, direct polling and OTP handles below use
        // requestCodeCardVerification, requestCodeVerification and requestCodeIntentApp.
        assertEquals(router.requestCodeOtp, started.requestCode)

        // Building the web view from the exact launch intent checks that the router's page data
        // reaches the PaymentWebview fragment's arguments intact.
        val webview = Robolectric.buildActivity(PaymentWebviewActivity::class.java, started.intent).setup().get()
        val fragment = webview.supportFragmentManager.findFragmentByTag("PaymentWebview")!!
        assertEquals("http://localhost/checkout", fragment.requireArguments().getString("checkout_url"))
    }

    @Test
    fun aMissingAppEndsThePaymentAsFailed() {
        // No page data is passed, so the intent carries only the handle plus the message from the
        // extra bundle.
        val router = route("page_intent_app_not_present", null, Bundle().apply { putString("message", "No app") })
        assertTrue(router.isFinishing)
        // The failure still comes back as RESULT_OK. The outcome is in the result intent's status
        // extra, here failed, beside the message passed in.
        assertEquals(Activity.RESULT_OK, shadowOf(router).resultCode)
        assertEquals("failed", shadowOf(router).resultIntent.getStringExtra("status"))
        assertEquals("No app", shadowOf(router).resultIntent.getStringExtra("message"))
    }

    @Test
    fun theBankTransferPollingShowsTheTransferDetails() {
        val model = BankVerificationIM.get("track-2", "Transfer the amount", "", BankTransferDetails(), "")
        val router = route("page_bank_transfer_polling", model)
        val started = shadowOf(router).nextStartedActivityForResult
        assertEquals(BankTransferVerificationActivity::class.java.name, started.intent.component!!.className)
        assertEquals(router.requestCodeCardVerification, started.requestCode)

        val activity = Robolectric.buildActivity(BankTransferVerificationActivity::class.java, started.intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("BankTransferVerificationFrag") != null)
        // With an empty BankTransferDetails, the transfer instruction container is expected to
        // stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.renamedtransfer_instruction_fragment_container)!!.visibility)
    }

    @Test
    fun theDirectPollingShowsTheUpiCollectInstructions() {
        // PollingData takes its arguments by position. The third, Approve the request, is expected
        // in headerText, and the fifth, Open your UPI app, in description1Text.
        val polling = PollingData("Pay by UPI", "Expires in", "Approve the request", null, "Open your UPI app", "Approve",
            listOf("Open the app"), 30)
        val data = Bundle().apply {
            // Both models travel as Serializable entries inside the page_data Bundle, not as
            // separate extras on the intent.
            putSerializable("init_model", InitModel("track-3", "Waiting")); putSerializable("polling_data", polling)
        }
        val router = route("page_direct_polling", data)
        val started = shadowOf(router).nextStartedActivityForResult
        assertEquals(VPAVerificationActivity::class.java.name, started.intent.component!!.className)
        assertEquals(router.requestCodeVerification, started.requestCode)

        val activity = Robolectric.buildActivity(VPAVerificationActivity::class.java, started.intent).setup().get()
        assertEquals("Approve the request", activity.headerText!!.text.toString())
        assertEquals("Open your UPI app", activity.description1Text!!.text.toString())
    }

    @Test
    fun theOtpVerificationOpensTheWalletLinkForm() {
        // Only the phone is checked below: the ten digits are expected in the form's mobile field
        // exactly as given.
        val model = LinkWalletModel().apply { walletName = "Wallet"; email = "a@localhost"; phone = "9000000000"; countryIsdCode = "91" }
        val router = route("page_otp_verification", Bundle().apply { putSerializable("link_wallet_model", model) })
        val started = shadowOf(router).nextStartedActivityForResult
        assertEquals(LinkWalletActivity::class.java.name, started.intent.component!!.className)
        assertEquals(router.requestCodeIntentApp, started.requestCode)

        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, started.intent).setup().get()
        assertEquals("9000000000", activity.views.mobileField.editText!!.text.toString())
    }

    @Test
    fun theUpiScreenShowsTheMessageItIsStartedWith() {
        // This screen is built directly, without the router, and its init_model message is
        // expected word for word in the loading message view.
        val intent = Intent(app, UPIVerificationActivity::class.java)
            .putExtra("init_model", InitModel("track-4", "Approve the request in your UPI app"))
        val activity = Robolectric.buildActivity(UPIVerificationActivity::class.java, intent).setup().get()
        assertEquals("Approve the request in your UPI app",
            activity.findViewById<PaymentsTextView>(R.id.renamedverification_loading_msg)!!.text.toString())
    }

    @Test
    fun aFailedPaymentsRetrySheetShowsTheServersRetryPage() {
        val pageData = Bundle().apply {
            // The third argument, card, is the instrument's method type. The retry request is
            // expected to send it as current_payment_method_type=card.
            putSerializable("payment_instrument", PaymentInstrument("Visa", null, "card", "1", null, null, null, null, null, ZCard(), null, null))
            putSerializable("payment_method_request", PaymentMethodRequest(amount = "10"))
            putString("track_id", "t9")
            putString("message", "Your bank declined the payment")
        }
        // The server answers get_retry_payment_methods with a page titled Pay again and no
        // methods. use closes the server when the block ends, whether the asserts pass or fail.
        ApiServer(mapOf("get_retry_payment_methods" to """{"response":{"page_title":"Pay again","retry_payment_methods":[]}}""")).use { server ->
            val retry = Robolectric.buildActivity(RetryActivity::class.java, Intent(app, RetryActivity::class.java).putExtra("page_data", pageData)).setup().get()
            val sheet = retry.supportFragmentManager.findFragmentByTag(RetryActivity.TAG) as RetryFragment
            // A lambda, so each call reads the title view afresh. That lets it serve as the wait's
            // condition and then be checked once more.
            val title = { sheet.requireView().findViewById<TextView>(R.id.title).text.toString() }
            ApiServer.waitFor { title() == "Pay again" }
            assertEquals("Pay again", title())
            // This message comes from page_data; the server answer carries none.
            assertEquals("Your bank declined the payment", sheet.requireView().findViewById<TextView>(R.id.message).text.toString())
            // single fails if the retry endpoint was called zero times or more than once.
            assertTrue(server.requests.single { "get_retry_payment_methods" in it }.contains("current_payment_method_type=card"))
            // no method picked: the cart's retry has no result yet
            assertFalse(retry.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(retry).resultCode)
        }
    }

    @Test
    fun theAmazonPayStandInClosesUnpaid() {
        // Started with only a CODE_CHALLENGE extra, APayActivity is expected to finish at once
        // with RESULT_CANCELED, so nothing counts as paid.
        val apay = Robolectric.buildActivity(APayActivity::class.java,
            Intent(app, APayActivity::class.java).putExtra("CODE_CHALLENGE", "abc")).setup().get()
        assertTrue(apay.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(apay).resultCode)
    }

    @Test
    fun aRecachedCardAsksForItsCvvInTheContainer() {
        // With recache set to 1, validateCard is expected to return a launch intent into
        // PaymentsFragmentContainerActivity, which then hosts CardCVVFragment.
        val card = ZCard().apply { cardId = 41; recache = 1 }
        val request = PaymentRequest(amount = "250", serviceType = "ORDER", countryId = "1")
        val launch = CardMapper().validateCard(app, card, request)
        val intent = launch.launchIntent!!.intent
        assertEquals(PaymentsFragmentContainerActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CardCVVFragment")
        assertTrue(fragment is CardCVVFragment)
        val model = fragment!!.requireArguments().getSerializable("recache_card_model") as CardRecacheModel
        assertEquals(41, model.zCard.cardId)
        // The amount is compared with request.transactionAmount as the request derives it from
        // 250, not with the raw string, so any formatting the request applies is matched too.
        assertEquals(request.transactionAmount, model.amount)
    }

    @Test
    fun aPromoThatNoSavedMethodMeetsShowsTheNoneEligibleSheet() {
        val pageData = Bundle().apply {
            // Gson builds a SectionDataItem from an empty object. putSerializable with null still
            // stores the bottom_sheet_data key, with a null value.
            putSerializable("none_eligible_data", Gson().fromJson("{}", SectionDataItem::class.java))
            putSerializable("bottom_sheet_data", null)
            putSerializable("promo_based_payment_method_request", PromoBasedPaymentMethodRequest("PROMO50"))
        }
        val intent = Intent(app, PromoPaymentMethodActivity::class.java)
            .putExtra("flow_type", "none_eligible").putExtra("page_data", pageData)
        val activity = Robolectric.buildActivity(PromoPaymentMethodActivity::class.java, intent).setup().get()
        // Idling the main looper runs the work the activity posted during setup, such as adding
        // the sheet, before the sheet is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NoneEligibleFragment")
        assertTrue(sheet is NoneEligibleFragment)
        // Only key sets are compared, not values. All three keys, bottom_sheet_data included, must
        // reach the sheet's arguments inside their page_data Bundle.
        assertEquals(pageData.keySet(), sheet!!.requireArguments().getBundle("page_data")!!.keySet())
    }

    @Test
    fun aFailedUpiIdAdditionInThePromoSheetTakesTheSpinnerAwayAgain() {
        // The only method is an add_vpa upi_collect entry whose pattern demands an @. The sheet
        // lists it under its display_text, Add new UPI ID.
        val methods = Gson().fromJson("""{"multiple_eligible_data":[{"action":"add_vpa","promo_eligibility":"1",
            "payment_method_object":{"id":7,"display_text":"Add new UPI ID","status":1,"type":"upi_collect",
            "upi_collect_linking_data":{"vpa_regex":"^.+@.+$","vpa_input_hint":"Enter UPI ID"}}}],
            "bottom_sheet_data":{"title":"Pay with"}}""", PromoBasedPaymentMethodsResponse::class.java)
        val pageData = Bundle().apply {
            putSerializable("multiple_eligible_data", methods)
            putSerializable("promo_based_payment_method_request", PromoBasedPaymentMethodRequest("PROMO50"))
        }
        val intent = Intent(app, PromoPaymentMethodActivity::class.java)
            .putExtra("flow_type", "multiple_eligible").putExtra("page_data", pageData)
        // The activity controller is opened inside this server's use block, so the screen is torn
        // down before the server closes.
        ApiServer(mapOf("verify_and_save_vpa" to """{"response":{"status":"failed","message":"This UPI ID is invalid"}}""")).use { server ->
            Robolectric.buildActivity(PromoPaymentMethodActivity::class.java, intent).setup().use { controller ->
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val sheet = controller.get().supportFragmentManager.findFragmentByTag("MultipleEligibleFragment")!!.requireView()
                val list = sheet.findViewById<View>(R.id.multiple_eligible_rv)
                // findViewsWithText matches case-insensitively and as a substring; single fails
                // unless exactly one view holds the option's title.
                val title = ArrayList<View>().also { sheet.findViewsWithText(it, "Add new UPI ID", View.FIND_VIEWS_WITH_TEXT) }.single()
                // Walks up from the title to the ancestor whose direct parent is the list, which
                // is the whole row. The input and submit button are looked up inside it, so views
                // in other rows cannot match.
                val row = generateSequence(title) { it.parent as? View }.first { it.parent === list }
                // a tap on the "Add new UPI ID" option expands it; type a UPI id and submit it
                generateSequence(title) { it.parent as? View }.first { it.isClickable }.performClick()
                // Name@Bank is expected to go out lowercased and URL-encoded: @ becomes %40,
                // giving vpa=name%40bank.
                row.findViewById<TextView>(R.id.input_et).text = "Name@Bank"
                row.findViewById<View>(R.id.submit_btn).performClick()
                // Waiting for the request alone could assert before the failure is handled.
                // Requiring the list to be visible again ties the checks to the processed answer.
                ApiServer.waitFor { server.requests.any { "verify_and_save_vpa" in it } && list.visibility == View.VISIBLE }
                assertTrue(server.requests.single { "verify_and_save_vpa" in it }.contains("vpa=name%40bank"))
                // The server's failure message is expected unchanged as the latest toast.
                assertEquals("This UPI ID is invalid", ShadowToast.getTextOfLatestToast())
                // the list is back, and no spinner is left over it
                assertEquals(View.VISIBLE, list.visibility)
                assertEquals(View.GONE, sheet.findViewById<View>(R.id.payments_no_content).visibility)
            }
        }
    }

    @Test
    fun theCreditLineSignUpFetchesTheCreditLineOffer() {
        // the device's Android ID (the host's part), which every API request sends
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // While the server is open, the screen must stay open and its view model must still be in
        // Loading right after setup. The === check passes only if the state is the very object
        // CreditLineState.Loading.
        com.application.zomato.HeldApiServer().use {
            val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java,
                Intent(app, CreditLineWalletSignUpActivity::class.java)).setup().get()
            assertFalse(activity.isFinishing)
            // With the activity as owner, the provider returns the view model kept in the
            // activity's ViewModelStore under the class's default key, and creates one only if
            // none is there.
            val viewModel = ViewModelProvider(activity).get(CreditLineViewModel::class.java)
            assertTrue(viewModel.creditLineState.value === CreditLineState.Loading)
        }
    }

    @Test
    fun theCreditsLedgerLoadsTheCitysWalletHistory() {
        // The payment options page opens it with the request's city.
        val intent = Intent(app, WalletActivity::class.java).putExtra("city_id", 3)
        // The city id goes in as the Int extra 3 and must reach historyPresenter unchanged.
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // The history request goes out for that city.
        assertEquals(3, activity.historyPresenter.cityId)
    }
}
