/*
 * Posts the outcome of a list GET, sent by ListRepository.callApi, to the repository's listResult
 * stream. The body becomes a success when its status is exactly "success". Any other reply becomes
 * an error with the body's message, or the HTTP message when that is blank. A failed call becomes
 * an error with no message.
 */
package app.edition.net

import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericListResponse

class ListGetCallback(val repository: ListRepository): BaseApiCallback<EditionGenericListResponse>() {
    override fun onFailureImpl(
        call: Call<EditionGenericListResponse>,
        throwable: Throwable?
    ) {
        repository.listResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericListResponse>,
        response: Response<EditionGenericListResponse>
    ) {
        // A null body also falls through to the error path, as does any status other than exactly
        // "success".
        val success = response.body()?.takeIf { it.status == "success" }
        if (success != null) {
            repository.listResult.postValue(Resource.success(success))
            return
        }

        // Use the body's message, falling back to the response message when it is blank
        val errorMsg = response.body()?.message.takeIf { !it.isNullOrBlank() } ?: response.message()
        repository.listResult.postValue(Resource.error(errorMsg))
    }
}
