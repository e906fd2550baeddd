package paysdk.app.core.banks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.network.wrapper.ResponseWrapper
import payments.core.ui.banks.BankOptionsData
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.core.ui.banks.BankOptionsApi
import payments.core.ui.banks.list.BankListBuilder
import payments.core.ui.banks.list.BankListItem
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankTypes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The bank options page's state: fetches the banks of [bankType] from the payments API, builds the
 * list the page shows (the full list, or the search's [filteredListLiveData]) and hands on the
 * chosen bank under the result key its caller reads.
 */
class BankOptionsViewModel(bankType: BankTypes, application: Application) : AndroidViewModel(application) {

    /** A chosen bank and the result extra it is returned under. */
    class BankSelection(val key: String, val bank: ZBank)

    val listBuilder = BankListBuilder(bankType)

    val banksLiveData = MutableLiveData<Resource<ResponseWrapper<BankOptionsData>>>()

    val filteredListLiveData = MutableLiveData<List<BankListItem>>()

    val selectionLiveData = MutableLiveData<BankSelection>()

    /** The full list once the banks arrive, then whatever the search last filtered. */
    val bankListLiveData: LiveData<List<BankListItem>> = MediatorLiveData<List<BankListItem>>().apply {
        addSource(banksLiveData) { resource ->
            resource.data?.response?.let { value = listBuilder.buildAll(it) }
        }
        addSource(filteredListLiveData) { value = it }
    }

    /** True while no bank list can be shown (loading or failed): the binding shows the no-content view. */
    @JvmField
    val hasBanks: LiveData<Boolean> = Transformations.map(banksLiveData) { it.status != Resource.Status.SUCCESS }

    @JvmField
    val isLoading: LiveData<Boolean> = Transformations.map(banksLiveData) { it.status == Resource.Status.LOADING }

    init {
        fetchData()
    }

    fun fetchData() {
        banksLiveData.value = Resource.loading()
        val body = FormBody.Builder()
                .add("bank_type", if (listBuilder.bankType == BankTypes.NETBANKING) "netbanking" else "bank_transfer")
                .build()
        RetrofitHelper.createService(BankOptionsApi::class.java).fetchBankOptions(body)
                .enqueue(object : Callback<ResponseWrapper<BankOptionsData>> {
                    override fun onResponse(call: Call<ResponseWrapper<BankOptionsData>>,
                                            response: Response<ResponseWrapper<BankOptionsData>>) {
                        val result = response.body()
                        banksLiveData.value = if (response.isSuccessful && result?.response != null) {
                            Resource.success(result)
                        } else {
                            Resource.error(response.message())
                        }
                    }

                    override fun onFailure(call: Call<ResponseWrapper<BankOptionsData>>, t: Throwable) {
                        banksLiveData.value = Resource.error(t.message)
                    }
                })
    }

    fun selectBank(bank: ZBank) {
        val key = if (listBuilder.bankType == BankTypes.NETBANKING) "saved_bank" else "bank_transfer"
        selectionLiveData.value = BankSelection(key, bank)
    }
}
