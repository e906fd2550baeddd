/*
 * Maps the redeem POST call's outcome to a Resource on postResponseLiveData.
 */
package edition.redeem.observers

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemPostResponse

class RedeemPostCallback(val viewModel: RedeemViewModel) : BaseApiCallback<EditionRedeemPostResponse>() {
    override fun onFailureImpl(call: retrofit2.Call<EditionRedeemPostResponse>, t: Throwable?) {
        // Network failure posts an error without a message; the throwable is dropped.
        viewModel.postResponseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: retrofit2.Call<EditionRedeemPostResponse>,
        response: retrofit2.Response<EditionRedeemPostResponse>
    ) {
        // Only a body with status exactly "success" counts; otherwise the error carries the body's
        // message, or the HTTP status message when there is no body or no message.
        response.body()?.takeIf { it.status == "success" }?.let {
            viewModel.postResponseLiveData.postValue(Resource.success(it))
        } ?: run {
            viewModel.postResponseLiveData.postValue(
                Resource.error(response.body()?.message ?: response.message())
            )
        }
    }
}
