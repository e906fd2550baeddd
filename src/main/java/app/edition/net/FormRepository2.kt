/*
 * Backs a generic form screen through EditionApiContract. It loads or submits a form over the
 * EditionApi service and reports on two LiveData streams: formResult for the form itself and
 * formPostResult for submission replies. Each request first posts a loading state, then is
 * enqueued, and the callbacks in this package post success or error onto the matching stream. The
 * getters that read response fields do so only for an EditionGenericFormGetResponse and give null
 * for any other type. getAlertDialogData and getBottomSectionModel always return null.
 */
package app.edition.net

import androidx.lifecycle.LiveData
import app.edition.router.EditionApi
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel
import edition.repository.EditionApiContract
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

open class FormRepository2(val service: EditionApi) : EditionApiContract {
    override fun getFooterButtonData(response: EditionBaseResponse): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.submitButton
    }

    /**
     * Written by the POST path of fetchApi and by FormPostCallback, and exposed as
     * getFormPostLiveData.
     */
    val formPostResult: MutableLiveData<Resource<EditionGenericFormPostResponse>> = MutableLiveData()
    override fun getFormPostLiveData(): LiveData<Resource<EditionGenericFormPostResponse>> = formPostResult

    /**
     * Carries the form itself and is exposed as getBaseResponseLiveData. It is written by GET
     * requests, by callApi POST requests, by handleBaseResponse and by their callbacks.
     */
    val formResult: MutableLiveData<Resource<EditionBaseResponse>> = MutableLiveData()
    override fun fetchApi(
        url: String,
        requestType: APIRequestType,
        postBody: String
    ) {
        // The loading state goes to the stream that will receive the result: formResult for GET,
        // whose result is later posted there by FormGetCallback, and formPostResult for POST.
        if (requestType == APIRequestType.GET) formResult.postValue(Resource.loading()) else formPostResult.postValue(Resource.loading())

        when(requestType) {
            APIRequestType.GET -> {
                service.getGenericForm(url).enqueue(FormGetCallback(this))
            }
            APIRequestType.POST -> {
                // Parsing and re-serializing normalizes the body. Text that is not a JSON object,
                // including an empty string, throws JSONException here, after the loading state
                // has already been posted.
                val postData = JSONObject(postBody).toString()
                val reqBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData)
                service.postGenericForm(url, reqBody).enqueue(FormPostCallback(this))
            }
        }
    }

    override fun getSkipButtonData(response: EditionBaseResponse): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.closeButton
    }

    override fun getTitleTextData(response: EditionBaseResponse): TextData? {
        return (response as? EditionGenericFormGetResponse)?.submitFooterData
    }

    override fun getApiData(response: EditionBaseResponse): EditionAPIData? {
        return (response as? EditionGenericFormGetResponse)?.submitAction
    }

    override fun getAlertDialogData(response: EditionBaseResponse): EditionAlertDialogData? {
        return null
    }

    override fun getBaseResponseLiveData(): LiveData<Resource<EditionBaseResponse>> = formResult

    /**
     * Lets an already loaded response skip the network. A form response is posted as a success,
     * and any other type as an error with no message.
     */
    override fun handleBaseResponse(preloadedData: EditionBaseResponse) {
        (preloadedData as? EditionGenericFormGetResponse)?.let {
            formResult.postValue(Resource.success(it))
            return
        }
        formResult.postValue(Resource.error())
    }

    override fun getGenericListTypes(response: EditionBaseResponse): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionGenericFormGetResponse)?.form?.formFieldList
    }

    override fun getBottomSectionModel(response: EditionBaseResponse): EditionBottomSectionModel? {
        return null
    }

    /**
     * Unlike fetchApi, sends POST through fetchGenericForm and treats the reply as form content.
     * Both the loading state and the result therefore land on formResult, the result arriving via
     * FormGetAltCallback.
     */
    override fun callApi(
        url: String,
        requestType: APIRequestType,
        data: String?
    ) {
        formResult.postValue(Resource.loading())

        when(requestType) {
            APIRequestType.GET -> {
                service.getGenericForm(url).enqueue(FormGetCallback(this))
            }
            APIRequestType.POST -> {
                // A null data sends an empty JSON object, "{}". Text that is not a JSON object
                // throws JSONException before anything is enqueued.
                val str = data ?: "{}"
                val jsonObject = JSONObject(str)
                val postData = jsonObject.toString()
                val reqBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData)
                service.fetchGenericForm(url, reqBody).enqueue(FormGetAltCallback(this))
            }
        }
    }
}
