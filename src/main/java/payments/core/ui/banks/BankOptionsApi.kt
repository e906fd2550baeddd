package payments.core.ui.banks

import app.network.wrapper.ResponseWrapper
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments API's bank list for the bank options page (netbanking banks, bank transfer options). */
interface BankOptionsApi {
    @POST("get_banks")
    fun fetchBankOptions(@Body body: RequestBody): Call<ResponseWrapper<BankOptionsData>>
}
