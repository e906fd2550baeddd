/*
 * Holds the bank list, the selected bank and the request state for the bank-account form, and
 * publishes changes as observable values while loading and submitting run asynchronously.
 */
package app.payments.bank.repository

import androidx.lifecycle.LiveData
import com.zomato.library.payments.paymentmethods.bank.data.SelectBankInitModel

interface BankRepository {
    fun addBankAccount(accountName: String, accountNumber: String, bankCode: String)

    fun buildInitModel(): SelectBankInitModel

    fun getBankSelectedState(): LiveData<Boolean>

    fun fetchBanks()

    fun getSelectedBankName(): String?

    fun getSelectedBankCode(): String?

    fun getStateLiveData(): LiveData<Int>

    fun selectBank(bankCode: String)
}
