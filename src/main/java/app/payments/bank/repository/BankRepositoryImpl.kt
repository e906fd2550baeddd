/*
 * Implements the bank flow on top of a BankDataSource: fetchBanks fills the cached bank list,
 * selectBank picks a bank from that list by code, and addBankAccount submits the form. Progress of
 * both requests goes out through one integer state LiveData, using the codes listed on the state
 * field, and the selection goes out through a boolean LiveData. Because selectBank only searches
 * the cached list, banks must be fetched before a selection can succeed. Every setValue call,
 * including those inside the callbacks, requires the main thread.
 */
package app.payments.bank.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.callback.BaseApiCallback
import app.payments.banks.model.Bank
import app.payments.banks.model.BankListResponse
import app.payments.status.model.PaymentStatusResponse
import com.zomato.library.payments.paymentmethods.bank.data.SelectBankInitModel
import retrofit2.Call
import retrofit2.Response

class BankRepositoryImpl(private val dataFetcher: BankDataSource) : BankRepository {
    /**
     * Replaced wholesale by each fetch, and emptied when a fetch fails.
     */
    private var banks: List<Bank> = ArrayList()
    /**
     * Set only by selectBank, either to a bank from the list at that moment or to null.
     */
    private var selectedBank: Bank? = null
    private final val bankSelected: MutableLiveData<Boolean>
    // 0 idle, 1 submitting, 2 account added, 3 submit failed, 4 loading banks, 5 banks loaded, 6 loading banks failed
    private final val state: MutableLiveData<Int>

    /**
     * Both values are seeded so observers see an idle state and no selection before any request
     * runs.
     */
    init {
        state = MutableLiveData()
        bankSelected = MutableLiveData()
        state.setValue(0)
        bankSelected.setValue(false)
    }

    public override fun addBankAccount(accountName: String, accountNumber: String, bankCode: String) {
        state.setValue(1)
        dataFetcher.submitBankAccount(accountName, accountNumber, bankCode, object : BaseApiCallback<PaymentStatusResponse.ResponseWrapper>() {
            public override fun onFailureImpl(call: Call<PaymentStatusResponse.ResponseWrapper>?, t: Throwable?) {
                // Emitting 3 and then 0 lets observers react to the failure once, and leaves the
                // repository idle and ready for another submit.
                state.setValue(3)
                state.setValue(0)
            }

            public override fun onResponseImpl(call: Call<PaymentStatusResponse.ResponseWrapper>?, response: Response<PaymentStatusResponse.ResponseWrapper>?) {
                // State 2 needs a 2xx response with a body whose inner status is missing or
                // successful. Every other case falls through to the failure path, for example HTTP
                // 500, a null body or isSuccess false.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    val wrapper: PaymentStatusResponse.ResponseWrapper? = response.body()
                    if (wrapper == null) {
                        state.setValue(2)
                        return
                    }
                    val status: PaymentStatusResponse? = wrapper.response
                    if (status == null || status.isSuccess) {
                        state.setValue(2)
                        return
                    }
                }
                onFailureImpl(call, Throwable("Invalid API data"))
            }
        })
    }

    public override fun buildInitModel(): SelectBankInitModel {
        val selectedBankCode: String
        val banks: List<Bank> = this.banks
        val selectedBank: Bank? = this.selectedBank
        // With no selection, or with a bank that has no code, the model carries an empty code.
        if (selectedBank == null) selectedBankCode = "" else selectedBankCode = selectedBank.getCode() ?: ""
        return SelectBankInitModel(banks, selectedBankCode)
    }

    public override fun getBankSelectedState(): LiveData<Boolean> {
        return bankSelected
    }

    public override fun fetchBanks() {
        state.setValue(4)
        dataFetcher.fetchBankList(object : BaseApiCallback<BankListResponse.ResponseWrapper>() {
            public override fun onFailureImpl(call: Call<BankListResponse.ResponseWrapper>?, t: Throwable?) {
                // A failed load leaves no stale banks to select from.
                banks = ArrayList()
                state.setValue(6)
            }

            public override fun onResponseImpl(call: Call<BankListResponse.ResponseWrapper>?, response: Response<BankListResponse.ResponseWrapper>?) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body()?.response != null) {
                    val responseWrapper: BankListResponse.ResponseWrapper? = response.body()
                    val data: BankListResponse? = if (responseWrapper == null) null else responseWrapper.response
                    if (responseWrapper != null) {
                        if (data != null) {
                            // A well-formed response that carries an unsuccessful flag is treated
                            // as a failure.
                            if (!data.isSuccess) {
                                onFailureImpl(call, Throwable("Invalid API response"))
                                return
                            }
                        }
                    }
                    banks = if (responseWrapper != null) (if (data != null) data.getBanks() else ArrayList()) else ArrayList()
                    state.setValue(5)
                    return
                }
                onFailureImpl(call, Throwable("Invalid API response"))
            }
        })
    }

    public override fun getSelectedBankName(): String? {
        return if (selectedBank == null) null else selectedBank!!.getName()
    }

    public override fun getSelectedBankCode(): String? {
        return if (selectedBank == null) null else selectedBank!!.getCode()
    }

    public override fun getStateLiveData(): LiveData<Int> {
        return state
    }

    public override fun selectBank(bankCode: String) {
        // Linear search for the first bank whose code equals bankCode. With duplicate codes the
        // first one wins; with no match, for example before banks load, the selection becomes
        // null.
        val iterator: Iterator<Bank> = banks.iterator()
        selectedBank = null
        while (iterator.hasNext()) {
            selectedBank = iterator.next()
            if (selectedBank!!.getCode() == bankCode) {
                break
            }
            selectedBank = null
        }
        // Emits on every call, even when the result is unchanged, so the bank label and form
        // validity recompute.
        bankSelected.setValue(selectedBank != null)
    }
}
