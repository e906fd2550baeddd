/*
 * UI states for an add-wallet request, where Error always carries a message to show.
 */
package app.creditline.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class AddWalletState {
    object Loading : AddWalletState()
    class Error(val message: String) : AddWalletState()
    class Success(val wallet: ZWallet, val message: String?) : AddWalletState()
}
