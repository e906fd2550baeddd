/*
 * Opens the wallet screens and the fragments PaymentsFragmentContainerActivity hosts. The
 * container picks its fragment from a boolean extra named after it, and the fragment's data
 * travels in further extras. The tests check the wallet history page, the recharge fragment's
 * arguments and amount field, and the saved-card CVV page. The CVV page posts the typed CVV to a
 * ServedApi and finishes with RESULT_OK. The server field lets teardown close that ServedApi even
 * when an assertion fails first.
 */
package com.zomato.library.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ServedApi
import com.google.gson.Gson
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment
import com.zomato.library.payments.wallets.ZWallet
import com.zomato.library.payments.wallets.activity.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentWalletScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theWalletPageLoadsTheHistoryOfTheCity() {
        // The deep link router's openWallet starts it with the city.
        val intent = Intent(app, WalletActivity::class.java).putExtra("city_id", 4)
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // The city_id extra is read into cityId; the history list stays gone on first show.
        assertEquals(4, activity.cityId)
        assertEquals(View.GONE, activity.findViewById<RecyclerView>(R.id.wallet_history_recyclerview)!!.visibility)
    }

    @Test
    fun theRechargeMenuOpensTheWalletRechargeInTheContainer() {
        val wallet = ZWallet().apply { setDisplayText("Wallet"); setType("paytm"); setWallet_currency("₹") }
        val intent = Intent(app, PaymentsFragmentContainerActivity::class.java)
            .putExtra("ExternalWalletRechargeFragment", true).putExtra("wallet", wallet)
        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ExternalWalletRechargeFragment")
        assertTrue(fragment is ExternalWalletRechargeFragment)
        assertEquals("Wallet", (fragment!!.requireArguments().getSerializable("wallet") as ZWallet).displayText)
    }

    /**
     * Collects the text of every shown TextView under view, depth first; hidden views and views
     * that are not text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private var server: ServedApi? = null

    @After
    fun close() { server?.close() }

    @Test
    fun aSavedCardsCvvPageShowsItsHeaderAndSubmitsTheTypedCvv() {
        // the extras that the payment method handler gives for a card to re-cache
        val intent = Intent(app, PaymentsFragmentContainerActivity::class.java).putExtra("CardCVVFragment", true)
            .putExtra("card_id", 41).putExtra("card_token", "tok-41").putExtra("card_name", "HDFC Visa")
            .putExtra("last_four_digits", "4242").putExtra("amount", "250").putExtra("source", "cart")
        val api = ServedApi(mapOf("v1/cards/recache/tok-41" to """{"status":"success"}"""))
        server = api
        val activity = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup().get()
        // The CVV page is found under tag 5000, not under its extra name.
        val page = activity.supportFragmentManager.findFragmentByTag("5000")!!.requireView()
        // The header line is built from card_name and last_four_digits.
        assertTrue(texts(page).containsAll(listOf("Enter CVV", "Enter the CVV of HDFC Visa ending in 4242")))
        val submit = page.findViewById<View>(R.id.card_cvv_submit)!!
        page.findViewById<ZEditTextFinal>(R.id.card_cvv_enter_cvv)!!.setText("123")
        assertTrue(submit.isEnabled)

        submit.performClick()
        // The button is disabled as soon as it is clicked, before any reply.
        assertFalse(submit.isEnabled)
        // the vault takes the typed CVV for the card's token, and the page hands the card back
        api.waitFor { activity.isFinishing.takeIf { it } }
        // The recorded request must be the recache path for token tok-41, a space, then a body
        // ending in cvv=123.
        assertTrue(api.requests.toString(), api.requests.any { it.contains("/v1/cards/recache/tok-41 ") && it.endsWith("cvv=123") })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theRechargePageKeepsAZeroSoHalfARupeeCanBeTyped() {
        val wallet = ZWallet().apply { setDisplayText("Wallet"); setType("paytm"); setWallet_currency("₹"); setMaxRechargeAmount(10000.0) }
        val intent = Intent(app, PaymentsFragmentContainerActivity::class.java)
            .putExtra("ExternalWalletRechargeFragment", true).putExtra("wallet", wallet)
        val controller = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup()
        val field = controller.get().findViewById<ZEditTextFinal>(R.id.wallet_recharge_amount)!!
        // Typing 0 and then 0.5 is a user adding a decimal after a lone zero; the zero must
        // survive, and 0.5 lies within the 10000 maximum.
        field.setText("0")
        field.setText("0.5")
        assertEquals("0.5", field.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun clearingTheAmountOfAWalletWithNoMaximumShowsTheMinimumAgain() {
        // the wallets API sends no cap for this wallet
        val wallet = Gson().fromJson(
            """{"display_text":"Wallet","type":"paytm","currency":"₹","max_recharge_amount":null}""", ZWallet::class.java)
        val intent = Intent(app, PaymentsFragmentContainerActivity::class.java)
            .putExtra("ExternalWalletRechargeFragment", true).putExtra("wallet", wallet)
        val controller = Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            val field = activity.findViewById<ZEditTextFinal>(R.id.wallet_recharge_amount)!!
            // With no cap, the field starts prefilled as 0.00.
            assertEquals("0.00", field.text)
            // backspace the prefilled amount away, one character at a time
            val typed = field.editableText
            // Deleting from the end one character at a time runs the field's text watchers on
            // every intermediate value, as backspacing would.
            while (typed.isNotEmpty()) typed.delete(typed.length - 1, typed.length)
            assertEquals("", field.text)
            // With the field empty, the description falls back to the minimum in the wallet's
            // currency with two decimals, and pay is disabled.
            assertEquals("Minimum recharge amount is ₹0.00", activity.findViewById<TextView>(R.id.wallet_recharge_page_desc)!!.text.toString())
            assertFalse(activity.findViewById<View>(R.id.wallet_recharge_pay)!!.isEnabled)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
