/*
 * Reports the result of the address page load through addressLiveData. A body whose status is
 * exactly "success" becomes Resource.success. Otherwise the error carries the body's message, or
 * the HTTP status text when there is no body. Transport failures post a message-less error.
 */
package app.edition.address.repository

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.address.models.EditionAddressResponse

internal class AddressResponseCallback(private val repository: AddressRepository) :
    BaseApiCallback<EditionAddressResponse>() {

    override fun onResponseImpl(
        call: Call<EditionAddressResponse>,
        response: Response<EditionAddressResponse>,
    ) {
        val result = response.body()?.takeIf { it.status == "success" }
        if (result != null) {
            repository.addressLiveData.postValue(Resource.success(result))
        } else {
            repository.addressLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

    override fun onFailureImpl(call: Call<EditionAddressResponse>?, throwable: Throwable?) {
        repository.addressLiveData.postValue(Resource.error())
    }
}
