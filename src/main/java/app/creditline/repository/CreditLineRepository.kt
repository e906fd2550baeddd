/*
 * Holds the shared result channels for the credit-line screen: callbacks write into the mutable
 * LiveData, while observers read the read-only views. The service is public so the view model can
 * start calls on it.
 */
package app.creditline.repository

import androidx.lifecycle.LiveData
import app.creditline.data.CreditLineData
import app.payment.api.PaymentApi
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineRepository(val service: PaymentApi) {

    val creditLineResult: MutableLiveData<Resource<CreditLineData>> = MutableLiveData()
    val creditLineResultLive: LiveData<Resource<CreditLineData>> = creditLineResult

    val walletResult: MutableLiveData<Resource<GSONGenericAddWalletResponse>> = MutableLiveData()
    val walletResultLive: LiveData<Resource<GSONGenericAddWalletResponse>> = walletResult
}
