/*
 * Sends the card-activation OTP request and publishes the outcome on the form post result. It
 * posts loading first, then success or error from the callback.
 */
package edition.cardsettings.interaction

import app.edition.net.FormRepository2
import app.edition.router.EditionApi
import app.net.livedata.BaseApiCallback
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import retrofit2.Call
import retrofit2.Response

class SubmitViewModel(val services: EditionApi) : FormRepository2(services) {
    override fun fetchApi(url: String, method: APIRequestType, postBody: String) {
        formPostResult.postValue(Resource.loading())
        // The call goes to the given url with an OTP model whose two fields are null.
        val apiCall = services.submitCardActivation(url, EditionOTPRequestModel(null, null))
        apiCall.enqueue(object : BaseApiCallback<EditionCardActivationSubmitResponse>() {
            override fun onResponseImpl(call: Call<EditionCardActivationSubmitResponse>, response: Response<EditionCardActivationSubmitResponse>) {
                (response.body()?.takeIf { it.status == "success" })?.run {
                    formPostResult.postValue(Resource.success(this))
                } ?: formPostResult.postValue(
                    Resource.error(
                        response.body()?.message ?: response.message()
                    )
                )
            }

            override fun onFailureImpl(call: Call<EditionCardActivationSubmitResponse>?, t: Throwable?) {
                // Failures without a response post an error with no message.
                formPostResult.postValue(Resource.error())
            }
        })
    }
}
