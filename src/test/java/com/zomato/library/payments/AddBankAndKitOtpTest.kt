/*
 * Runs two payment flows under Robolectric against canned answers from a ServedApi. One adds a
 * bank account, reached through the splash screen and the payments deep link. The other is the
 * wallet code step that a pending make_payment answer opens in the payment kit. Every activity is
 * built through open, which loads the intent's class by name, runs setup and records the
 * controller for close. Polling goes through the api's waitFor, and request returns the first
 * logged request that contains a path, URL-decoded so form fields can be matched as plain text.
 */
package com.zomato.library.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.payment.api.PaymentApi
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.location2.ZomatoLocationManager
import app.util3.PaymentsSdkState
import app.wallet.recharge.LinkWalletOtpFragment
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.google.gson.GsonBuilder
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payment.flow.MakePaymentHandler
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.wallets.ZWallet
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Adding a bank account from the saved payment methods, and the payment kit's wallet code step. */
@RunWith(RobolectricTestRunner::class)
class AddBankAndKitOtpTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Null until a test creates it, so close also works for a test that failed before doing so.
     */
    private var api: ServedApi? = null
    /**
     * The location manager's private location field; only the bank test sets it, and close clears
     * it after every test.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Newest activity first, with each teardown wrapped in runCatching so one failure does not
        // stop the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The intent must name a component, since its class name picks the activity type to build.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST") val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The first shown TextView with exactly this text under the current root; root is a lambda, so
     * each poll rereads the window's views.
     */
    private fun shown(root: () -> View, text: String): TextView = api!!.waitFor {
        views(root()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }

    /** A finger on [view]: the first clickable view from it up takes the tap. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /**
     * Decoded, so values such as account_name=... can be matched as they were typed.
     */
    private fun request(path: String) = URLDecoder.decode(api!!.waitFor { api!!.requests.firstOrNull { it.contains(path) } }, "UTF-8")

    @Test
    fun aBankChosenFromTheSheetIsSavedWithTheTypedAccount() {
        api = ServedApi(mapOf(
            "payments/get_payment_methods_v2" to """{"response":{"payment_methods":{"bank_account_details":{"add_bank_account_details_flag":1}}}}""",
            "payments/get_banks_for_disbursement" to """{"response":{"status":"success","disbursement_banks":[
                {"name":"Harbour Bank","code":"HRB"},{"name":"Quay Savings","code":"QSV"}]}}""",
            "payments/add_user_bank_account_details" to """{"response":{"status":"success"}}"""))
        // a stored user and a place, as after the start
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        val splash = open(Intent(app, Splash::class.java))
        // One second of looper time lets the splash finish on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(splash.isFinishing)
        val router = open(Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://payments").putExtra("isSourceInApp", true))
        // The payments link's router starts the saved payment methods page, which is built next.
        val methods = open(shadowOf(router).nextStartedActivity)
        tap(shown({ methods.window.decorView }, app.getString(R.string.payments_add_bank)))
        // Add bank is started for a result, so its intent comes from the result queue.
        val addBank = open(shadowOf(methods).nextStartedActivityForResult.intent) as AddBankActivity
        val page = { addBank.window.decorView }

        // The first two EditTexts in tree order are taken as name and number; with fewer than two,
        // destructuring throws.
        val (name, number) = views(page()).filterIsInstance<EditText>()
        name.setText("Asha Rao")
        number.setText("001234567890")
        val choose = shown(page, app.getString(R.string.payments_choose_bank))
        // The clickable ancestor of the Save text is what takes the tap and carries the enabled
        // state.
        val save = generateSequence<View>(shown(page, app.getString(R.string.save))) { it.parent as? View }.first { it.isClickable }
        assertFalse("Save is on with no bank chosen", save.isEnabled)

        // the banks load behind a loader, which the user waits out: the sheet lists the banks loaded when it opens
        api!!.waitFor { addBank.findViewById<View>(R.id.add_bank_overlay).takeUnless { it.isShown } }
        // Opened only after the loader hides, so the sheet lists the loaded banks.
        tap(choose)
        val sheet = api!!.waitFor { addBank.supportFragmentManager.findFragmentByTag("SelectBankBottomSheetFragment") as? DialogFragment }
        shown({ sheet.dialog!!.window!!.decorView }, "Harbour Bank")
        tap(shown({ sheet.dialog!!.window!!.decorView }, "Quay Savings"))
        // The chosen bank's name then shows on the page itself.
        shown(page, "Quay Savings")
        api!!.waitFor { save.isEnabled.takeIf { it } }
        save.performClick()
        val sent = request("payments/add_user_bank_account_details")
        // The decoded request is the assertion's message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("account_no=001234567890") && sent.contains("account_name=Asha Rao") && sent.contains("bank_code=QSV"))
    }

    @Test
    fun theKitsWalletCodeStepShowsItsFieldAndProceedSendsTheCode() {
        // The kit's shared service field, read by reflection so the original can be restored in
        // finally.
        val serviceField = PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }
        val previousService = serviceField.get(null)
        // Points the kit's shared service at localhost:8080, with Gson reading only fields marked
        // @Expose.
        PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost:8080/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(PaymentApi::class.java)
        var step: LinkWalletOtpFragment? = null
        try {
            api = ServedApi(mapOf("make_payment" to """{"response":{"status":"pending","transaction":{"flow_type":"otp_verification",
                "track_id":"t-9","auth_type_otp":1,"otp_message":"Enter the code sent to your phone"}}}""", "verify_otp" to "{}"))
            // A wallet payment, as the cart hands it to the kit; the kit's pending answer opens its payments screen.
            var result: PaymentCompleteResult? = null
            // A wallet instrument built from positional arguments with a ZWallet attached; the
            // other slots are null.
            val wallet = PaymentInstrument("Paytm", null, "wallet", "2", null, null, null, null, null, ZWallet(), null, null)
            MakePaymentHandler().startFlow(app, PaymentRequest(amount = "10", serviceType = "o2", countryId = "1"), wallet,
                object : PaymentCompleteListener {
                    override fun onStart() {}
                    override fun onPaymentComplete(r: PaymentCompleteResult) { result = r }
                }, null)
            // The listener sets result from the kit's callback; the wait ends once it is set.
            api!!.waitFor { result }
            // The result's intent opens the kit's payments screen, which then starts the wallet
            // link activity for a result.
            val payments = open(result!!.intent!!)
            val link = open(shadowOf(payments).nextStartedActivityForResult.intent) as LinkWalletActivity
            // Read through the framework fragmentManager, not a support one, under the container's
            // id.
            step = api!!.waitFor { link.fragmentManager.findFragmentById(R.id.renamedfragment_container) as? LinkWalletOtpFragment }
            val page = { link.window.decorView }

            shown(page, "Enter the code sent to your phone")
            val field = api!!.waitFor { views(page()).filterIsInstance<EditText>().firstOrNull { it.isShown } }
            field.setText("4321")
            tap(shown(page, app.getString(R.string.payments_proceed)))
            val sent = request("verify_otp")
            assertTrue(sent, sent.contains("track_id=t-9") && sent.contains("otp=4321"))
        } finally {
            // Cancels the step's resend timer so it stops running after the test, even when an
            // assertion failed.
            step?.resendTimer?.cancel()
            // Puts back the service saved before the swap, so later tests see the original.
            serviceField.set(null, previousService)
        }
    }
}
