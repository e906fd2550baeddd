package com.zomato.library.payments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment
import com.zomato.library.payments.wallets.ZWallet
import com.zomato.library.payments.wallets.activity.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentWalletScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theWalletPageLoadsTheHistoryOfTheCity() {
        // The deep link router's openWallet starts it with the city.
        val intent = Intent(app, WalletActivity::class.java).putExtra("city_id", 4)
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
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
}
