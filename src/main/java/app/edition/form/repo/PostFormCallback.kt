package app.edition.form.repo

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse

/**
 * Publishes the outcome of a form submit into the repository's post-results stream, the same way
 * GetFormCallback does for fetches.
 */
class PostFormCallback(private val repository: EditionFormRepositoryImpl) :
    BaseApiCallback<EditionFormAdditionalPostResponse>() {

    override fun onFailureImpl(call: Call<EditionFormAdditionalPostResponse>?, t: Throwable?) {
        // Transport failures post an error without a message.
        repository.postResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormAdditionalPostResponse>,
        response: Response<EditionFormAdditionalPostResponse>
    ) {
        // Only a body reporting "success" counts as a successful submit
        val data = response.body()?.takeIf { it.status == "success" }
        if (data != null) {
            repository.postResults().postValue(Resource.success(data))
        } else {
            // A non-success or missing body still yields an error; the body's message wins over
            // response.message().
            repository.postResults().postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }
}
