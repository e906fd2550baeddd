package app.creditline.repository

import androidx.lifecycle.LiveData
import app.creditline.data.CreditLineData
import app.payment.api.PaymentApi
import androidx.lifecycle.MutableLiveData as t
import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineRepository(val service: PaymentApi) {

    /**
     * Mutable holders are written only by the callbacks and the view model; observers use the
     * read-only views below.
     */
    val creditLineResult: t<Resource<CreditLineData>> = t()
    val creditLineResultLive: LiveData<Resource<CreditLineData>> = creditLineResult

    val walletResult: t<Resource<GSONGenericAddWalletResponse>> = t()
    val walletResultLive: LiveData<Resource<GSONGenericAddWalletResponse>> = walletResult
}
