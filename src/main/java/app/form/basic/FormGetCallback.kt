/*
 * Delivers the outcome of the form-fetch call enqueued by FormRepositoryImpl.fetchForm to the
 * repository's getResults LiveData, replacing the loading state posted there before the call.
 */
package app.form.basic

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel

class FormGetCallback(val repository: FormRepositoryImpl) :
    BaseApiCallback<EditionFormGetResponseModel>() {

    override fun onFailureImpl(call: Call<EditionFormGetResponseModel?>?, e: Throwable?) {
        // A transport failure carries no message, so OverlayStateObserver in FormViewModel shows
        // its generic text instead.
        repository.getResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormGetResponseModel?>,
        response: Response<EditionFormGetResponseModel?>
    ) {
        val model = response.body()
        val finalErrorMessage: String? =
            model?.getMessage() ?: response.message()

        if (model != null) {
            // Any other status string, including one that differs only in case, is treated as an
            // error.
            if (model.getStatus() == "success") {
                repository.getResults().postValue(Resource.success(model))
                return
            }
        }
        repository.getResults().postValue(Resource.error(message = finalErrorMessage))
    }
}
