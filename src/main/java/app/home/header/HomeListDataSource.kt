/*
 * Loads the home list from a fixed API path and publishes its state through one LiveData.
 * fetchData posts loading and starts the call. The network callback then posts either the parsed
 * response or an error, so observers see loading before each result.
 */
package app.home.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.ApiCallHandler
import app.network.Callback
import app.network.ResponseParser
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ApiCallActionData
import snippet.header.contract.HomeListSource

class HomeListDataSource(
    private val apiCallActionData: ApiCallActionData = ApiCallActionData(
        "v2/ralrerio/homepage"
    ),
) : HomeListSource, Callback<Any> {

    private val liveData: MutableLiveData<Resource<HomeListGenericResponse>> = MutableLiveData()
    override fun getResponseLiveData(): LiveData<Resource<HomeListGenericResponse>> {
        return liveData
    }

    override fun fetchData() {
        // setValue must be called on the main thread, both here and in both callbacks.
        liveData.value = Resource.loading()
        ApiCallHandler.callApi(apiCallActionData, this, false)
    }

    override fun onFailure(error: Throwable?) {
        liveData.value = Resource.error(error?.message)
    }

    override fun onSuccess(response: Any) {
        var universalData: HomeListGenericResponse? = null
        val type = object : TypeToken<HomeListGenericResponse>() {}.type
        try {
            // The response is turned into a JSON tree and rebound to the typed model; a non-object
            // tree or bad fields throw, are logged, and end in an error with no message.
            val json: JsonElement = ResponseParser.gson.toJsonTree(response)
            universalData = ResponseParser.gson.fromJson(json.asJsonObject, type)
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
        }
        universalData?.let {
            liveData.value = Resource.success(universalData)
        } ?: liveData.run {
            value = Resource.error()
        }
    }

    companion object
}
