/*
 * Contract for asynchronous bank network calls: each method starts one request and reports its
 * outcome only through the callback it is given.
 */
package app.payments.bank.repository

import app.config.callback.BaseApiCallback
import app.payments.banks.model.BankListResponse
import app.payments.status.model.PaymentStatusResponse

interface BankDataSource {
    fun fetchBankList(callback: BaseApiCallback<BankListResponse.ResponseWrapper>)

    fun submitBankAccount(accountName: String, accountNumber: String, bankCode: String, callback: BaseApiCallback<PaymentStatusResponse.ResponseWrapper>)
}
