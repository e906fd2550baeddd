/*
 * Builds the parameters and URL for a stories request, runs it on the IO dispatcher and wraps the
 * reply in a Resource. Parameters come from the given map, then from the JSON body, which
 * overwrites keys already present, and finally a tracking "location" entry that overrides both.
 * Each path other than a successful reply with details ends as an error Resource.
 */
package com.library.zomato.ordering.aldaNor

import android.text.TextUtils
import app.network.AppConfig2
import app.network.ResponseParser
import app.utils.ResourceHelper
import app.stories.AldaNorApi
import app.search.fragment.listeners.AutoSuggestTrackingFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.action.ApiCallActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AldaNorNetworkCommunicator {

    /**
     * Created lazily on first use, so no Retrofit work happens until the first fetch.
     */
    private val apiService: AldaNorApi by lazy {
        RetrofitHelper.createService<AldaNorApi>(AldaNorApi::class.java)
    }

    suspend fun fetchLockdownApiService(
        networkBody: String?,
        hashMap: Map<String?, Any?>?,
        defaultApiCallActionData: ApiCallActionData?
    ): Resource<AldaNorResponseData?> {

        val currentParams = HashMap<String?, Any?>()
        // The body is read as a JSON object into a map; it is merged after hashMap, so its values
        // win on shared keys.
        val jsonParams: Map<String?, Any?>? =
            ResponseParser.fromJson(networkBody, LinkedHashMap<String?, Any?>().javaClass)

        hashMap?.let {
            if (it.isNotEmpty()) {
                currentParams.putAll(it)
            }
        }

        jsonParams?.let {
            if (it.isNotEmpty()) {
                currentParams.putAll(it)
            }
        }

        currentParams["location"] = AutoSuggestTrackingFactory.createTrackingData()
        var url = AldaNorApi.Constants.storiesUrl
        // A non-null path in the action data replaces the default URL, appended to the server base
        // without a version segment.
        defaultApiCallActionData?.url?.let {
            url = AppConfig2.getServerWithoutVersion() + defaultApiCallActionData.url
        }

        return withContext(Dispatchers.IO) {
            var response: Resource<AldaNorResponseData?>
            try {
                val storiesResponse = apiService.fetchStories(url, currentParams as HashMap<String, Any>)
                response = if (storiesResponse == null) {
                    Resource.error(ResourceHelper.getString(R.string.story_no_data_available))
                } else {
                    // Success needs both the "success" status and non-null details; otherwise
                    // control falls to the error below.
                    if (storiesResponse.staus == "success") {
                        storiesResponse.storyDetailsResponse?.let {
                            return@withContext Resource.success(it)
                        }
                    }
                    // The server's message is preferred; an empty one falls back to the local
                    // no-data string.
                    return@withContext Resource.error(
                        if (TextUtils.isEmpty(storiesResponse.message))
                            ResourceHelper.getString(R.string.story_no_data_available)
                        else
                            storiesResponse.message
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown by the call is turned into the generic no-data error
                // instead of being rethrown.
                response = Resource.error(ResourceHelper.getString(R.string.story_no_data_available))
            }
            response
        }
    }
}
