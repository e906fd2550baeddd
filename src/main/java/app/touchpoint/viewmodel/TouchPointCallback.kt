/*
 * Retrofit callback that turns a touchpoint reply into a Resource posted on the view model's
 * LiveData. A reply counts as success only when the HTTP call succeeded, the wrapped response is
 * present, its status equals "success" and it carries touchpoint data. Anything else, including
 * transport failures, goes through onFailure and is posted as Resource.error().
 */
package app.touchpoint.viewmodel

import app.network.wrapper.ResponseWrapper
import app.payments.api.ApiCallback
import app.touchpoint.model.TouchPointResponse
import payments.zomato.network.Resource
import retrofit2.Call
import retrofit2.Response

class TouchPointCallback(private val viewModel: TouchPointViewModel) :
    ApiCallback<ResponseWrapper<TouchPointResponse>>() {

    override fun onFailure(call: Call<ResponseWrapper<TouchPointResponse>>, t: Throwable?) {
        viewModel.touchPointMutable.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ResponseWrapper<TouchPointResponse>>,
        response: Response<ResponseWrapper<TouchPointResponse>>
    ) {
        val wrapper = response.body()
        val touchPointResponse = wrapper?.response

        if (response.isSuccessful
            && touchPointResponse != null
            && "success" == touchPointResponse.status
            && touchPointResponse.touchPointData != null
        ) {
            viewModel.touchPointMutable.value = Resource.success(touchPointResponse.touchPointData!!)
        } else {
            onFailure(call, null)
        }
    }
}
