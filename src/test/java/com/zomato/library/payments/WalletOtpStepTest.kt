/*
 * Walks the wallet OTP step in both the app's wallet link form and the payment kit's link page,
 * against an ApiServer stubbing add_wallet and link_wallet. waitFor is the shared polling loop: it
 * advances the main looper in steps until a check returns a value or 10 s pass. shown and request
 * build on it, waiting for a visible text or a recorded server request. Every opened controller is
 * kept in screens for teardown. kitLinkPage swaps the payment kit's global service for one
 * pointing at localhost:8080 and saves the previous value so close can put it back.
 */
package com.zomato.library.payments

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.payment.api.PaymentApi
import app.util3.PaymentsSdkState
import app.wallet.recharge.LinkWalletOtpFragment
import com.google.gson.GsonBuilder
import com.zomato.library.payments.linkpaytm.LinkWalletActivity
import com.zomato.library.payments.linkpaytm.LinkWalletModel
import com.zomato.library.payments.wallets.CreateWalletFragment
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
import payments.zomato.paymentkit.ApiServer
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLDecoder
import java.time.Duration

/** The wallet OTP step: the app's wallet link form and the payment kit's OTP page. */
@RunWith(RobolectricTestRunner::class)
class WalletOtpStepTest {


    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null
    /**
     * The static field behind PaymentsSdkState.globalService, opened so teardown can write any
     * value back.
     */
    private val serviceField = PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }
    /**
     * Set by kitLinkPage; it stays null in tests that never call it, and close then writes null.
     */
    private var previousService: Any? = null

    @After
    fun close() {
        // Destroys screens newest first; runCatching keeps one failing teardown from skipping the
        // rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        serviceField.set(null, previousService)
    }

    /**
     * Returns view and all its descendants in pre-order, so text views nested at any depth can be
     * searched.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Each round runs 50 ms of main looper time, returns check's first non-null result, then
     * sleeps 20 ms so server threads can answer.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        // The failure message lists every request the server recorded, which shows how far the
        // flow got.
        throw AssertionError("$what; requests: ${server?.requests}")
    }

    /**
     * Waits for a shown TextView whose text equals text exactly and returns it.
     */
    private fun shown(root: View, text: String) = waitFor("\"$text\" not shown") {
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }

    private fun request(path: String) = waitFor("no $path request") {
        // Matches on the path part before the first space, then URL-decodes the whole request so
        // form values can be checked as plain text.
        server!!.requests.firstOrNull { it.substringBefore(' ').endsWith(path) }?.let { URLDecoder.decode(it, "UTF-8") }
    }

    @Test
    fun continuingTheWalletFormAsksForTheOtpAndSendsIt() {
        server = ApiServer(mapOf(
            "payments/add_wallet.json" to """{"response":{"status":"success","auth_reference_id":"ref-7"}}""",
            "payments/link_wallet.json" to """{"response":{"status":"success","wallet":{"wallet_id":5}}}"""))
        val model = LinkWalletModel().apply { walletName = "Paytm"; walletType = "paytm"; email = "a@localhost"; phone = "9000000000"; countryIsdCode = "91" }
        val form = Robolectric.buildActivity(LinkWalletActivity::class.java,
            Intent(app, LinkWalletActivity::class.java).putExtra("link_wallet_model", model)).also { screens.add(it) }.setup().get()
        form.views.continueButton.performClick()

        val step = waitFor("no OTP step") {
            // The fragment counts as the OTP step only once its OTP input is shown and it holds
            // ref-7, the auth_reference_id from the add_wallet reply.
            form.supportFragmentManager.fragments.filterIsInstance<CreateWalletFragment>().firstOrNull()?.takeIf { it.otpInput?.isShown == true && it.authReferenceId == "ref-7" }
        }
        assertTrue(request("payments/add_wallet.json").contains("phone=9000000000"))
        // The prompt is the formatted string with the wallet name and the phone.
        shown(step.requireView(), app.getString(R.string.payment_verification_code_wallet, "Paytm", "9000000000"))
        // The OTP input is a container; the first EditText inside it takes the code.
        views(step.otpInput).filterIsInstance<EditText>().first().setText("4321")
        // Idling lets the text change reach the step before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        step.secondActionButton.performClick()
        val link = request("payments/link_wallet.json")
        // The link request must carry the reference from add_wallet and the typed code.
        assertTrue(link, link.contains("auth_reference_id=ref-7") && link.contains("auth_code=4321"))
    }

    /** The payment kit's wallet link page, with the payments service on the local server. */
    private fun kitLinkPage(extras: Bundle): payments.zomato.paymentkit.linkpaytm.LinkWalletActivity {
        // Saved so close can restore it.
        previousService = serviceField.get(null)
        PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost:8080/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(PaymentApi::class.java)
        val intent = Intent(app, payments.zomato.paymentkit.linkpaytm.LinkWalletActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(payments.zomato.paymentkit.linkpaytm.LinkWalletActivity::class.java, intent)
            .also { screens.add(it) }.setup().get()
    }

    @Test
    fun comingBackFromAmazonPayWithoutAStatusLeavesTheKitsOtpPageOpen() {
        // Only add_wallet is stubbed here.
        server = ApiServer(mapOf("add_wallet" to """{"response":{"status":"success","auth_reference_id":"ref-8"}}"""))
        val page = kitLinkPage(Bundle().apply {
            putString("PAYMENT_CATEGORY", "wallet"); putString("WALLET_NAME", "Amazon Pay"); putString("wallet_type", "amazon_pay") })
        // The page is expected to start APayActivity for a result on its own; the wait returns
        // that pending start.
        val authorization = waitFor("Amazon Pay not opened") { shadowOf(page).nextStartedActivityForResult }
        assertEquals(amazonpay.silentpay.APayActivity::class.java.name, authorization.intent.component!!.className)

        // Amazon Pay comes back OK without an authorization status
        shadowOf(page).receiveResult(authorization.intent, Activity.RESULT_OK, Intent())
        // Idling runs whatever the page does with the result, after which it must still be open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }

    @Test
    fun aLinkReplyWithoutAWalletShowsTheKitsOtpPageAgain() {
        server = ApiServer(mapOf(
            "add_wallet" to """{"response":{"status":"success","auth_reference_id":"ref-7"}}""",
            "link_wallet" to """{"response":{"status":"success"}}"""))
        val model = LinkWalletModel().apply { walletName = "Paytm"; walletType = "paytm"; email = "a@localhost"; phone = "9000000000"; countryIsdCode = "91" }
        // Here the model arrives as one serialized link_wallet_model extra.
        val page = kitLinkPage(Bundle().apply { putSerializable("link_wallet_model", model) })
        page.views.continueButton.performClick()

        // The kit's page uses the framework fragment manager; the step is the
        // LinkWalletOtpFragment in its container once its OTP field is shown and it holds ref-7.
        val step = waitFor("no OTP step") {
            (page.fragmentManager.findFragmentById(payments.zomato.paymentkit.R.id.renamedfragment_container) as? LinkWalletOtpFragment)
                ?.takeIf { it.otpInputField?.isShown == true && it.authReferenceId == "ref-7" }
        }
        val prompt = app.getString(payments.zomato.paymentkit.R.string.payment_verification_code_wallet, "Paytm", "9000000000")
        shown(step.view, prompt)
        step.otpInputField.editText!!.setText("4321")
        shadowOf(Looper.getMainLooper()).idle()
        step.proceedButton.performClick()
        // Waits for the link request, whose stubbed reply carries no wallet.
        val link = request("link_wallet")
        assertTrue(link, link.contains("auth_reference_id=ref-7") && link.contains("auth_code=4321"))
        // no wallet to hand back: the page shows its OTP form again, not a blank screen
        shown(step.view, prompt)
    }
}
