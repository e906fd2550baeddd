package edition.redeem.observers

import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemResponse

class RedeemResponseCallback(val viewModel: RedeemViewModel) : BaseApiCallback<EditionRedeemResponse>() {
    /**
     * Any transport failure posts an error with no message.
     */
    override fun onFailureImpl(call: ba.d<EditionRedeemResponse>?, t: Throwable?) {
        viewModel.responseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: ba.d<EditionRedeemResponse>,
        response: ba.y<EditionRedeemResponse>
    ) {
        // Only a body whose status is exactly "success" counts; a missing body or any other status
        // falls through to the error branch.
        response.b?.takeIf { it.status == "success" }?.let {
            viewModel.responseLiveData.postValue(Resource.success(it))
        } ?: run {
            viewModel.responseLiveData.postValue(
                Resource.error(response.b?.message ?: response.d())
            )
        }
    }
}
