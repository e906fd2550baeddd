/*
 * Exposes credit-line and add-wallet results as UI states by mapping the repository's LiveData,
 * and starts the credit-line fetch as soon as it is created. A fetch first posts Loading, then
 * CreditLineCallback replaces it with success or error when the call completes.
 */
package app.creditline.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.creditline.repository.CreditLineCallback
import app.creditline.repository.CreditLineRepository
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R

class CreditLineViewModel(val repo: CreditLineRepository, res: Resources) : ViewModel() {

    val creditLineState: LiveData<CreditLineState> = Transformations.map(repo.creditLineResultLive) {
        when (it.status) {
            Resource.Status.SUCCESS -> CreditLineState.Success(it.data!!)
            Resource.Status.LOADING -> CreditLineState.Loading
            Resource.Status.ERROR -> CreditLineState.Error
        }
    }

    val addWalletState: LiveData<AddWalletState> = Transformations.map(repo.walletResultLive) {
        when (it.status) {
            // zWallet!! relies on AddWalletCallback posting success only when zWallet is non-null.
            Resource.Status.SUCCESS -> AddWalletState.Success(it.data?.zWallet!!, it.data?.message)
            Resource.Status.LOADING -> AddWalletState.Loading
            // A null message falls back to the generic payment error string from resources.
            Resource.Status.ERROR -> AddWalletState.Error(it.message ?: res.getString(R.string.payments_error_message))
        }
    }

    fun fetchCreditLine() {
        val body = FormBody
                .Builder()
                .build()

        repo.apply {
            // Loading is set before the call is queued so observers see it before the callback
            // overwrites the value.
            creditLineResult.value = Resource.loading()
            service.fetchCreditLineSignupData(body).enqueue(CreditLineCallback(this))
        }
    }

    /**
     * Placed after the property initializers, which run in declaration order, so both mapped
     * states exist before the first fetch posts Loading.
     */
    init {
        fetchCreditLine()
    }
}
