/*
 * Sends each bank request through a newly created PaymentApi service and enqueues it, so results
 * arrive asynchronously on the supplied callback.
 */
package app.payments.bank.repository

import app.config.callback.BaseApiCallback
import app.config.token.NetworkUtils
import app.payments.banks.model.BankListResponse
import app.payments.methods.network.PaymentApi
import app.payments.status.model.PaymentStatusResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class RetrofitBankDataSource : BankDataSource {
    public override fun fetchBankList(callback: BaseApiCallback<BankListResponse.ResponseWrapper>) {
        // Of the two requests, only this one attaches the auth headers from NetworkUtils.
        RetrofitHelper.createService(PaymentApi::class.java).getBanksForDisbursement(NetworkUtils.getAuthHeaders()).enqueue(callback)
    }

    public override fun submitBankAccount(accountName: String, accountNumber: String, bankCode: String, callback: BaseApiCallback<PaymentStatusResponse.ResponseWrapper>) {
        RetrofitHelper.createService(PaymentApi::class.java).addBankAccount(accountNumber, accountName, bankCode).enqueue(callback)
    }
}
