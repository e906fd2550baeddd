/*
 * Reports the result of the address save request through the repository's addressPostLiveData: a
 * success Resource, an error with a message, or an error with none.
 */
package app.edition.address.repository

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.address.models.EditionAddressPostResponse

internal class AddressPostResponseCallback(private val repository: AddressRepository) :
    BaseApiCallback<EditionAddressPostResponse>() {

    override fun onResponseImpl(
        call: Call<EditionAddressPostResponse>,
        response: Response<EditionAddressPostResponse>,
    ) {
        // A body counts as success only when its status is exactly "success"; a missing body or
        // any other status goes to the error branch.
        val result = response.body()?.takeIf { it.status == "success" }
        if (result != null) {
            repository.addressPostLiveData.postValue(Resource.success(result))
        } else {
            // The server's own message is preferred; with no body, the HTTP status text is used
            // instead.
            repository.addressPostLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

    override fun onFailureImpl(call: Call<EditionAddressPostResponse>?, throwable: Throwable?) {
        // Transport or parsing failures post an error with no message, so observers supply their
        // own fallback text.
        repository.addressPostLiveData.postValue(Resource.error())
    }
}
