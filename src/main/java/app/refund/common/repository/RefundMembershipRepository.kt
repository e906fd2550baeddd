/*
 * Fetches the refund's cancellation status page with Retrofit and reports it through one LiveData
 * that callers read from getRefundResponse. Each fetchData call first posts loading and then one
 * final value. That value is an error when the init model or its id is null. It is success
 * carrying the body when the reply is successful and has a body. Otherwise it is an error with the
 * HTTP message or the failure's message.
 */
package app.refund.common.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.response.RedApiService
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the cancellation status page of the refund that the init model names, and exposes each
 * load as loading, then success or error.
 */
class RefundMembershipRepository(private val initModel: RefundMembershipInitModel?) {

    private val service: RedApiService = RetrofitHelper.createService(RedApiService::class.java)

    private val refundResponse = MutableLiveData<Resource<RefundMembershipResponse>>()

    /**
     * Callers get a read-only view, so only this repository posts values.
     */
    fun getRefundResponse(): LiveData<Resource<RefundMembershipResponse>> = refundResponse

    fun fetchData() {
        // postValue lets this method and the network callbacks post from any thread.
        refundResponse.postValue(Resource.loading())
        // Without a refund id there is no page to ask for.
        val refundId = initModel?.id ?: run {
            refundResponse.postValue(Resource.error())
            return
        }
        service.getCancellationStatusPage(refundId).enqueue(object : Callback<RefundMembershipResponse> {
            override fun onResponse(call: Call<RefundMembershipResponse>, response: Response<RefundMembershipResponse>) {
                val body = response.body()
                // A successful reply with an empty body still counts as an error, so success
                // always carries a non-null response.
                refundResponse.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message()))
            }

            override fun onFailure(call: Call<RefundMembershipResponse>, t: Throwable) {
                refundResponse.postValue(Resource.error(t.message))
            }
        })
    }
}
