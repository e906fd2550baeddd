/*
 * Delivers the outcome of the submit call enqueued by FormRepositoryImpl.submitForm to
 * postResults, which FormViewModel turns into both the loading overlay and the error toast.
 */
package app.form.basic

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel

class FormPostCallback(val repository: FormRepositoryImpl) :
    BaseApiCallback<EditionFormPostResponseModel>() {

    override fun onFailureImpl(call: Call<EditionFormPostResponseModel?>?, e: Throwable?) {
        repository.postResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormPostResponseModel?>,
        response: Response<EditionFormPostResponseModel?>
    ) {
        val model = response.body()
        // The error message comes from the body when present, else from the HTTP reason phrase; a
        // body whose status is not "success" still reaches the error branch below.
        val finalErrorMessage: String? =
            model?.getMessage() ?: response.message()

            if (model != null) {
                if (model.getStatus() == "success") {
                    repository.postResults().postValue(Resource.success(model))
                    return
                }
            }
            repository.postResults().postValue(Resource.error(message = finalErrorMessage))
    }
}
