/*
 * Maps the reply to a field-level request onto repository.fieldResults: a Resource.success only
 * when a body exists and its status is exactly "success", otherwise a Resource.error.
 */
package app.form.basic

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFieldResponse

class FieldResponseCallback(val repository: FormRepositoryImpl) : BaseApiCallback<EditionFieldResponse>() {
    override fun onFailureImpl(call: Call<EditionFieldResponse>, e: Throwable?) {
        repository.fieldResults.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFieldResponse>,
        response: Response<EditionFieldResponse?>
    ) {
        val model = response.body()
        // The body's own message is preferred; when the body or its message is null, the HTTP
        // reason phrase from response.message() is used.
        val finalErrorMessage: String? =
            model?.message ?: response.message()

        if (model != null) {
            if (model.status == "success") {
                repository.fieldResults.postValue(Resource.success(model))
                return
            }
        }
        repository.fieldResults.postValue(Resource.error(message = finalErrorMessage))
    }
}
