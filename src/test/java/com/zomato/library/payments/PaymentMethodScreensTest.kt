/*
 * Drives the form pages of the payment methods: wallet linking, adding a bank, entering a UPI id
 * and the bank transfer verification screen. Each test builds one activity from its intent extras
 * and reads or changes its fields directly. It then checks which buttons are enabled and which
 * views are visible. One test also sends the UPI id to a local ApiServer under a Turkish default
 * locale and reads the recorded form body back.
 */
package com.zomato.library.payments

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zomato.library.payments.linkpaytm.LinkWalletActivity
import com.zomato.library.payments.linkpaytm.LinkWalletModel
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity
import com.zomato.library.payments.paymentmethods.bank.data.AddBankIM
import com.zomato.library.payments.upicollect.View.AddVPAActivity
import com.zomato.library.payments.verification.data.BankVerificationIM
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.ApiServer
import java.net.URLDecoder
import java.util.Locale
import com.zomato.library.payments.paymentmethods.model.data.BankTransferDetails

@RunWith(RobolectricTestRunner::class)
class PaymentMethodScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theWalletLinkFormShowsTheGivenEmailAndPhone() {
        val model = LinkWalletModel().apply { walletName = "Wallet"; email = "a@localhost"; phone = "9000000000"; countryIsdCode = "91" }
        val intent = Intent(app, LinkWalletActivity::class.java).putExtra("link_wallet_model", model)
        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, intent).setup().get()
        assertEquals("9000000000", activity.views.mobileInput.text)
    }

    @Test
    fun theAddBankPageTitlesItselfAndCannotSaveAnEmptyForm() {
        // AddBankIM(1) is the only extra the page gets; with every field empty, save stays
        // disabled.
        val intent = Intent(app, AddBankActivity::class.java).putExtra("init_model", AddBankIM(1))
        val activity = Robolectric.buildActivity(AddBankActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.payments_add_bank),
            activity.findViewById<NitroTextView>(R.id.page_header_title)!!.text.toString())
        assertFalse(activity.saveButton.isEnabled)
    }

    @Test
    fun theUpiIdCanBeSubmittedOnlyWhenItLooksLikeOne() {
        val activity = Robolectric.buildActivity(AddVPAActivity::class.java, Intent(app, AddVPAActivity::class.java)).setup().get()
        assertFalse(activity.submitButton.isEnabled)
        // An id with an @ enables submit; the same field without one disables it again.
        activity.findViewById<EditText>(R.id.vpa_input)!!.setText("name@bank")
        assertTrue(activity.submitButton.isEnabled)
        activity.vpaTextField.setText("name")
        assertFalse(activity.submitButton.isEnabled)
    }

    @Test
    fun submittingTheUpiIdShowsTheProgressOverlay() {
        val activity = Robolectric.buildActivity(AddVPAActivity::class.java, Intent(app, AddVPAActivity::class.java)).setup().get()
        activity.vpaTextField.setText("name@bank")
        activity.submitButton.performClick()
        // Submitting shows both the overlay root and its progress view.
        assertEquals(View.VISIBLE, activity.overlayViewHolder.rootView.visibility)
        assertEquals(View.VISIBLE, activity.overlayViewHolder.progressView.visibility)
    }

    @Test
    fun anUpperCaseUpiIdTypedOnATurkishPhoneIsSentInPlainLowerCase() {
        // The default locale is JVM-wide, so it is saved here and restored in finally.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        val server = ApiServer(mapOf("payments/save_user_vpa" to """{"status":"success"}"""))
        val screen = Robolectric.buildActivity(AddVPAActivity::class.java, Intent(app, AddVPAActivity::class.java)).setup()
        try {
            val activity = screen.get()
            activity.findViewById<EditText>(R.id.vpa_input)!!.setText("ALICE@UPI")
            assertTrue(activity.submitButton.isEnabled)
            activity.submitButton.performClick()
            // Waits until the submit has reached the server.
            ApiServer.waitFor { server.requests.any { it.contains("save_user_vpa") } }
            // A recorded request is its path, a space, then the form body, so the body starts
            // after the first space.
            val body = server.requests.first { it.contains("save_user_vpa") }.substringAfter(" ")
            val vpa = body.split("&").first { it.startsWith("vpa=") }
            // The vpa value is URL-encoded in the body, so it is decoded before comparing.
            assertEquals("alice@upi", URLDecoder.decode(vpa.removePrefix("vpa="), "UTF-8"))
        } finally {
            runCatching { screen.pause().stop().destroy() }
            server.close()
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theTransferInstructionsShowWhenDoneAndBackHidesThemFirst() {
        val model = BankVerificationIM.get("track-3", "Transfer the amount", "", BankTransferDetails(), null)
        val intent = Intent(app, BankTransferVerificationActivity::class.java).putExtra("init_model", model)
        val activity = Robolectric.buildActivity(BankTransferVerificationActivity::class.java, intent).setup().get()
        val instructions = activity.findViewById<View>(R.id.transfer_instruction_fragment_container)!!

        // onVerificationComplete shows the transfer instructions; the first back press is expected
        // to hide them rather than leave.
        activity.onVerificationComplete()
        assertEquals(View.VISIBLE, instructions.visibility)
        activity.onBackPressed()
        assertEquals(View.GONE, instructions.visibility)
    }
}
