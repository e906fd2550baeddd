/*
 * Writes the outcome of a topics fetch into the repository's shared LiveData, as a success
 * resource holding the response or an error resource holding the throwable's message.
 */
package f.a.b.a.support.viewmodel

import app.network.Callback
import app.support.model.SupportTopicsResponse
import com.zomato.commons.network.Resource

internal class SupportResponseCallback(private val repository: SupportRepository) : Callback<SupportTopicsResponse> {

    override fun onFailure(t: Throwable?) {
        // Sets the value directly, so this must run on the main thread.
        repository.responseLiveData.value = Resource.error(t?.message)
    }

    override fun onSuccess(response: SupportTopicsResponse) {
        response as SupportTopicsResponse
        repository.responseLiveData.value = Resource.success(response)
    }

}
