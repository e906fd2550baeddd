/*
 * Reflects the wallet balance fetch in the list: loading flags wallets as refreshing, an error
 * clears that flag, and success lets the curator write balances from the payload, which may be
 * null. Each branch derives mergedItems from items and does nothing while items is null.
 */
package app.payments.methods

import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.ZWalletWrapper

class OptionsListObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<ZWalletWrapper.Container>
        // status ordinals: 0 success, 1 error, 2 loading
        when (resource.status.ordinal) {
            0 -> {
                viewModel.items.value?.let {
                    viewModel.mergedItems.value =
                            viewModel.listCurator.updateWalletBalances(it, resource.data)
                }
            }
            1 -> {
                viewModel.items.value?.let {
                    viewModel.mergedItems.value =
                            viewModel.listCurator.markWalletsRefreshing(it, false)
                }
            }
            2 -> {
                viewModel.items.value?.let {
                    viewModel.mergedItems.value =
                            viewModel.listCurator.markWalletsRefreshing(it, true)
                }
            }
        }
    }

}
