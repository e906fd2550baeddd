/*
 * Handles a wallet option's popup menu. Recharge puts the option's wallet object in a bundle and,
 * based on the wallet type, opens either the top-up screen or a fragment container screen for a
 * result. Remove sets the wallet removal state to loading and posts the wallet id to the remove
 * endpoint, and WalletRemoveCallback writes the outcome. Both actions send a tracking event.
 */
package app.payments.methods

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.util3.PaymentsSdkState
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import app.paymentflow.PaymentsConfig
import lib.base.metrics.helpers.PaymentsSDKEventTracker
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

class WalletMenuListener(val activity: PaymentOptionsActivity,
                         val option: PaymentOptionItem) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId == R.id.renamedaction_recharge_wallet) {
            PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRechargeWalletTapped", option.id.toString())
            val bundle = Bundle()
            // Flags the opened screen to treat this as an external wallet recharge.
            bundle.putBoolean("ExternalWalletRechargeFragment", true)
            // optionObject must be both Serializable and a ZWallet, or these casts throw
            // ClassCastException.
            bundle.putSerializable("wallet", option.optionObject as Serializable)
            // The type compare ignores case and treats null as no match. TOPUP_WALLET opens
            // TopUpWalletActivity with request code 4, while a null or any other type opens the
            // container with code 5.
            if ("topup_wallet".equals(
                    (option.optionObject as ZWallet).type,
                    true)
            ) {
                val intent = Intent(activity, TopUpWalletActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, 4)
            } else {
                val intent = Intent(
                    activity,
                    PaymentsFragmentContainerActivity::class.java
                )
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, 5)
            }
        } else if(item.itemId == R.id.renamedaction_remove_wallet) {
            // remove wallet
            val viewModel = activity.viewModel
            val id = option.id
            val repository = viewModel.repository
            val walletId = id.toString()
            val builder = FormBody.Builder()
            PaymentsConfig.addFormFieldIfPresent(builder, "wallet_id", walletId)
            val body = builder.build()
            // Set before enqueueing, so loading comes before the callback's result on
            // walletRemove.
            repository._walletRemoveData.value = Resource.loading()
            PaymentsSdkState.globalService.removeWallet(body).enqueue(WalletRemoveCallback(repository))
            PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRemoveWalletTapped", option.id.toString())
        }

        // Every branch returns false, including items it does not recognise.
        return false
    }
}
