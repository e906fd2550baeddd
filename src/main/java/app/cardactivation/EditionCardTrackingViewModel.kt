/*
 * Backs the card tracking page as an EditionApiContract. callApi posts a JSON body to the page URL
 * through the API service and reports loading, success or error on responseLiveData. A second
 * stream, activationLiveData, carries card activation submit results posted from outside this
 * class. The other contract methods either delegate to a ListRepository built on the same service,
 * or cast the response to EditionGenericListResponse and read a single field.
 */
package app.cardactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel
import app.edition.net.ListRepository
import app.edition.router.EditionApi
import edition.repository.EditionApiContract
import app.network.BaseApiCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class EditionCardTrackingViewModel(
    service: EditionApi
) : EditionApiContract {

    /**
     * Built on the same service instance as the field below. Form-post data, alert dialog data,
     * bottom section models and preloaded response handling are all delegated to it.
     */
    val repository: ListRepository = ListRepository(service)
    val service: EditionApi = service

    /**
     * For each callApi, this first gets loading, then either success with a response whose status
     * is "success" or an error.
     */
    val responseLiveData = MutableLiveData<Resource<EditionBaseResponse>>()
    /**
     * Nothing in this class writes to it. ActivationSubmitCallback and ButtonClickListener post to
     * it.
     */
    val activationLiveData = MutableLiveData<Resource<EditionCardActivationSubmitResponse>>()

    override fun getBaseResponseLiveData(): LiveData<Resource<EditionBaseResponse>>
            = responseLiveData

    /**
     * Form-post results come straight from the repository's LiveData rather than from a stream
     * held here.
     */
    override fun getFormPostLiveData(): LiveData<Resource<EditionGenericFormPostResponse>> = repository.getFormPostLiveData()

    override fun callApi(url: String, type: APIRequestType, postbody: String?) {
        // Loading is posted before the body is built, so the page shows progress even if parsing
        // fails.
        responseLiveData.postValue(Resource.loading())

        // The default body is an empty JSON object, which a null or blank postbody keeps.
        var postBodyJson = "{}"
        if (postbody.isNullOrBlank()) {
            postBodyJson = "{}"
        } else {
            // Parsing and re-serialising compacts the JSON, for example { "a" : 1 } becomes
            // {"a":1}. Invalid JSON is logged, and the request then goes out with "{}" instead of
            // the raw text.
            try {
                postBodyJson = JSONObject(postbody).toString()
            } catch (e: JSONException) {
                ZCrashLogger.logException(e)
            }
        }

        val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                postBodyJson
        )
        service
                .postCardTrackingPage(url, body)
                .enqueue(object : BaseApiCallback<EditionCardTrackingPageResponse?>() {
                    override fun onResponseImpl(
                            call: Call<EditionCardTrackingPageResponse?>,
                            response: Response<EditionCardTrackingPageResponse?>) {
                        // Only a body with status exactly "success" is kept. A null body or any
                        // other status gives null and takes the error branch.
                        val res: EditionCardTrackingPageResponse? = response.body()?.let {
                            if (it.status == "success") {
                                it
                            } else {
                                null
                            }
                        }
                        if (res != null) {
                            responseLiveData.postValue(Resource.success(res))
                        } else {
                            // The body's message is used if it is non-blank; otherwise the HTTP
                            // reason phrase is used. For example, a 500 with no body posts
                            // response.message(), such as "Internal Server Error".
                            val message: String? = if (response.body()?.message.isNullOrBlank()) {
                                response.message()
                            } else {
                                response.body()?.message
                            }
                            responseLiveData.postValue(Resource.error(message))
                        }
                    }

                    override fun onFailureImpl(
                            call: Call<EditionCardTrackingPageResponse?>?,
                            t: Throwable?) {
                        // Network and conversion failures post an error with no message.
                        responseLiveData.postValue(Resource.error())
                    }
                })
    }

    override fun fetchApi(apiUrl: String, requestType: APIRequestType, postBody: String) {
    }

    override fun handleBaseResponse(preloadedData: EditionBaseResponse) {
        repository.handleBaseResponse(preloadedData)
    }

    override fun getApiData(response: EditionBaseResponse): EditionAPIData? = null

    override fun getAlertDialogData(response: EditionBaseResponse): EditionAlertDialogData? =
        repository.getAlertDialogData(response)

    override fun getBottomSectionModel(response: EditionBaseResponse):
            EditionBottomSectionModel? = repository.getBottomSectionModel(response)

    /**
     * This reader and the three below return null unless the response is an
     * EditionGenericListResponse.
     */
    override fun getSkipButtonData(response: EditionBaseResponse): ButtonData? =
            (response as? EditionGenericListResponse)?.closeButton

    override fun getGenericListTypes(response: EditionBaseResponse)
            : List<EditionGenericListDeserializer.TypeData>? =
            (response as? EditionGenericListResponse)?.items

    /**
     * The title text comes from the list response's submitFooterData field.
     */
    override fun getTitleTextData(response: EditionBaseResponse): TextData? =
            (response as? EditionGenericListResponse)?.submitFooterData

    override fun getFooterButtonData(response: EditionBaseResponse): ButtonData? =
            (response as? EditionGenericListResponse)?.submitButtonData
}
