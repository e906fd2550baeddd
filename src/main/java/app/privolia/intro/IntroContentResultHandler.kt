/*
 * Feeds the outcome of the intro fetch into the view model's LiveData, as an error resource on
 * failure and a success resource holding the response.
 */
package app.privolia.intro

import app.network.Callback
import com.zomato.commons.network.Resource

class IntroContentResultHandler(
    private val viewModel: IntroContentViewModel
) : Callback<IntroContentResponse> {

    override fun onFailure(t: Throwable?) {
        viewModel.resourceLiveData.value = Resource.error()
    }

    override fun onSuccess(response: IntroContentResponse) {
        viewModel.resourceLiveData.value = Resource.success(response)
    }
}
