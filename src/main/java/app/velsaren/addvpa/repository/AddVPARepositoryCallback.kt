/*
 * Retrofit callback that routes the VPA save outcome into the repository's LiveData. Transport
 * errors and unsuccessful HTTP replies set failure to true, and successful ones publish the inner
 * reply.
 */
package app.velsaren.addvpa.repository

import app.network.BaseApiCallback
import app.velsaren.addvpa.model.AddVPAResponse
import retrofit2.Call
import retrofit2.Response

class AddVPARepositoryCallback(private val repository: AddVPARepository) :
    BaseApiCallback<AddVPAResponse.Container>() {
    override fun onFailureImpl(call: Call<AddVPAResponse.Container>, t: Throwable) {
        repository.failure.value = true
    }

    override fun onResponseImpl(
        call: Call<AddVPAResponse.Container>,
        response: Response<AddVPAResponse.Container>?,
    ) {
        if (response != null && response.isSuccessful) {
            // A successful reply with no body publishes nothing, so neither channel changes and
            // loading stays on.
            response.body()?.let {
                repository.response.value = it.responseContainer
            }
        } else {
            repository.failure.value = true
        }
    }
}
