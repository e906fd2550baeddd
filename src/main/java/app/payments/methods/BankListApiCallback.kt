/*
 * Turns the reply of a bank options request into a Resource on the view model's _bankOptionsData,
 * so observers of bankOptions get either success with the body or an error. Network failures,
 * non-2xx codes and replies with no body all end as the same bare error.
 */
package app.payments.methods

import app.payments.kit.api.ApiCallback
import app.sections.SectionsResponse
import app.network.wrapper.ResponseWrapper
import payments.zomato.network.Resource
import retrofit2.Call
import retrofit2.Response

class BankListApiCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<ResponseWrapper<SectionsResponse>>() {
    override fun onFailure(call: Call<ResponseWrapper<SectionsResponse>?>?, t: Throwable?) {
        viewModel._bankOptionsData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ResponseWrapper<SectionsResponse>?>,
        apiResponse: Response<ResponseWrapper<SectionsResponse>?>
    ) {
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            // Success always carries a non-null wrapper, because a 2xx reply with no body falls to
            // the else branch.
            viewModel._bankOptionsData.value = Resource.success(apiResponse.body()!!)
        } else {
            viewModel._bankOptionsData.value = Resource.error()
        }
    }
}
