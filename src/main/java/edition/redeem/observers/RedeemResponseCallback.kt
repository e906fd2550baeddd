/*
 * Maps the redeem response call's outcome to a Resource on responseLiveData, following the same
 * rules as RedeemPostCallback.
 */
package edition.redeem.observers

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemResponse

class RedeemResponseCallback(val viewModel: RedeemViewModel) : BaseApiCallback<EditionRedeemResponse>() {
    override fun onFailureImpl(call: retrofit2.Call<EditionRedeemResponse>?, t: Throwable?) {
        // Failure posts an error without a message.
        viewModel.responseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: retrofit2.Call<EditionRedeemResponse>,
        response: retrofit2.Response<EditionRedeemResponse>
    ) {
        // Because let returns Unit rather than null, the run branch only runs when the body is
        // missing or its status differs from "success".
        response.body()?.takeIf { it.status == "success" }?.let {
            viewModel.responseLiveData.postValue(Resource.success(it))
        } ?: run {
            viewModel.responseLiveData.postValue(
                Resource.error(response.body()?.message ?: response.message())
            )
        }
    }
}
