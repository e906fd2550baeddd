package app.edition.form.repo

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel

/**
 * Publishes the outcome of a form fetch into the repository's get-results stream, so observers see
 * loading, then success or error.
 */
class GetFormCallback(private val repository: EditionFormRepositoryImpl) :
    BaseApiCallback<EditionFormGetResponseModel>() {

    /**
     * Transport failures post an error with no message, unlike a bad response body.
     */
    override fun onFailureImpl(call: Call<EditionFormGetResponseModel>?, t: Throwable?) {
        repository.getResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormGetResponseModel>,
        response: Response<EditionFormGetResponseModel>
    ) {
        // Only a body reporting "success" counts as a successful load
        val data = response.body()?.takeIf { it.getStatus() == "success" }
        if (data != null) {
            repository.getResults().postValue(Resource.success(data))
        } else {
            // Error text prefers the body's message and falls back to what response.message() returns,
            // covering a missing or non-success body.
            repository.getResults().postValue(Resource.error(response.body()?.getMessage() ?: response.message()))
        }
    }
}
