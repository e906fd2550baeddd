/*
 * Retrofit callback for the start.json call. Both outcomes first mark the load finished and drop
 * the call, so AppBlockerManager.loadStartJson does not fetch again by itself. Errors and empty
 * bodies go to target.onError. A good body updates NetworkHeaders and is stored, and only then is
 * target.onClick2 triggered, which reads the stored response.
 */
package app.blocker

import app.network.NetworkHeaders
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.application.zomato.appblocker.AppStartResponse

class StartJsonCallback(private val repository: BlockerRepository) :
    Callback<AppStartResponse> {
    override fun onResponse(
        call: Call<AppStartResponse>,
        apiResponse: Response<AppStartResponse>?
    ) {
        repository.startLoaded = true

        repository.startCall = null

        if (apiResponse == null || !apiResponse.isSuccessful || apiResponse.body() == null) {
            repository.target?.onError("")
            return
        }
        apiResponse.body()?.headers?.let {
            NetworkHeaders.extraHeaders = it

        }
        apiResponse.body()?.let { NetworkHeaders.isInitialized = it.branchMatchOnlyGuaranteed }
        repository.startResponse = apiResponse.body()

        repository.target?.onClick2()
    }

    override fun onFailure(call: Call<AppStartResponse>, t: Throwable) {
        repository.startLoaded = true

        repository.startCall = null
        repository.target?.onError("")
    }
}
