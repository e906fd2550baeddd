/*
 * Posts the reply to a form submission from FormRepository2.fetchApi to the repository's
 * formPostResult stream, which observers read through getFormPostLiveData. A failed call becomes
 * an error with no message.
 */
package app.edition.net

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

class FormPostCallback(val repository: FormRepository2): BaseApiCallback<EditionGenericFormPostResponse>() {
    override fun onFailureImpl(
        call: Call<EditionGenericFormPostResponse>,
        throwable: Throwable?
    ) {
        repository.formPostResult?.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericFormPostResponse>,
        response: Response<EditionGenericFormPostResponse>
    ) {
        // Success needs both status "success" and a non-null nextAction. A "success" reply whose
        // nextAction is null is reported as an error, using the body's message or else the HTTP
        // message.
        val success = response.body()?.takeIf { it.status == "success" && it.nextAction != null }
        if (success != null) {
            if (repository.formPostResult != null)
            repository.formPostResult.postValue(Resource.success(success))
            return
        }

        // Use the body's message, falling back to the response message when it is blank
        repository.formPostResult?.postValue(Resource.error(response.body()?.message.takeIf { !it.isNullOrBlank() } ?: response.message()))
    }
}
