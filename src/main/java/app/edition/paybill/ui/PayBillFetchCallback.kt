/*
 * Turns the outcome of a bill request into a Resource on the view model's billLiveData. Only a
 * body whose status is exactly "success" becomes a success; a transport failure, a missing body or
 * any other status becomes an error.
 */
package app.edition.paybill.ui

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.paybill.EditionPayBillResponse

class PayBillFetchCallback(val viewModel: PayBillViewModel) :
    BaseApiCallback<EditionPayBillResponse>() {
    override fun onFailureImpl(call: retrofit2.Call<EditionPayBillResponse>, e: Throwable?) {
        viewModel.billLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: retrofit2.Call<EditionPayBillResponse>,
        response: retrofit2.Response<EditionPayBillResponse>,
    ) {
        response.body()?.takeIf { it.status == "success" }?.let {
            viewModel.billLiveData.postValue(Resource.success(it))
            return
        }

        // Falls back to the HTTP status message when there is no body or the body carries no
        // message.
        viewModel.billLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
    }
}
