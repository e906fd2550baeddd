package edition.redeem.observers

import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemPostResponse

class RedeemPostCallback(val viewModel: RedeemViewModel) : BaseApiCallback<EditionRedeemPostResponse>() {
    override fun onFailureImpl(call: ba.d<EditionRedeemPostResponse>, t: Throwable?) {
        viewModel.postResponseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: ba.d<EditionRedeemPostResponse>,
        response: ba.y<EditionRedeemPostResponse>
    ) {
        // A body counts as success only when its status equals "success"; a null body or other
        // status posts an error.
        response.b?.takeIf { it.status == "success" }?.let {
            viewModel.postResponseLiveData.postValue(Resource.success(it))
        } ?: run {
            viewModel.postResponseLiveData.postValue(
                Resource.error(response.b?.message ?: response.d())
            )
        }
    }
}
