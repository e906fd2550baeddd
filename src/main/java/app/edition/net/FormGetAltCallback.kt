/*
 * Posts the outcome of a form request, sent by FormRepository2.callApi for POST, to the
 * repository's formResult stream. The body becomes a success when its status is exactly "success".
 * Any other reply becomes an error with the body's message, or the HTTP message when that is
 * blank. A failed call becomes an error with no message.
 */
package app.edition.net

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse

class FormGetAltCallback(val repository: FormRepository2): BaseApiCallback<EditionGenericFormGetResponse>() {
    override fun onFailureImpl(
        call: Call<EditionGenericFormGetResponse>,
        throwable: Throwable?
    ) {
        repository.formResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericFormGetResponse>,
        response: Response<EditionGenericFormGetResponse>
    ) {
        // A null body also falls through to the error path, as does a status such as "SUCCESS".
        val success = response.body()?.takeIf { it.status == "success" }
        if (success != null) {
            repository.formResult.postValue(Resource.success(success))
            return
        }

        // Use the body's message, falling back to the response message when it is blank
        val errorMsg = response.body()?.message.takeIf { !it.isNullOrBlank() } ?: response.message()
        repository.formResult.postValue(Resource.error(errorMsg))
    }
}
