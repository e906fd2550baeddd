/*
 * Backs a generic list screen through EditionApiContract. callApi loads a list over the EditionApi
 * service, and ListGetCallback (for GET) or ListGetAltCallback (for POST) posts the outcome onto
 * listResult. Observers read listResult as getBaseResponseLiveData and see a loading state before
 * the result. The getters return fields only from an EditionGenericListResponse and null for any
 * other type, while getApiData always returns null.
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
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel
import edition.repository.EditionApiContract
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

open class ListRepository(val service: EditionApi) : EditionApiContract {

    override fun getApiData(response: EditionBaseResponse): EditionAPIData? {
        return null
    }

    val postResult = MutableLiveData<Resource<EditionGenericFormPostResponse>>()
    override fun getFooterButtonData(response: EditionBaseResponse): ButtonData? {
        return (response as? EditionGenericListResponse)?.submitButtonData
    }

    override fun getFormPostLiveData(): LiveData<Resource<EditionGenericFormPostResponse>> = postResult

    val listResult = MutableLiveData<Resource<EditionBaseResponse>>()
    override fun fetchApi(
        url: String,
        requestType: APIRequestType,
        postBody: String
    ) {}

    override fun getSkipButtonData(response: EditionBaseResponse): ButtonData? {
        return (response as? EditionGenericListResponse)?.closeButton
    }

    /**
     * The popup dialog comes from the list response; FormRepository2 always returns null for this
     * call.
     */
    override fun getAlertDialogData(response: EditionBaseResponse): EditionAlertDialogData? {
        return (response as? EditionGenericListResponse)?.popupDialog
    }

    /**
     * Gathers footer text, the submit and skip buttons, and the location from a list response into
     * one bottom section model. Any other response type gives null.
     */
    override fun getBottomSectionModel(response: EditionBaseResponse): EditionBottomSectionModel? {
        val listResponse = (response as? EditionGenericListResponse)
        return listResponse?.let {
            return EditionBottomSectionModel(it.footerTextData, it.submitButtonData, it.skipButtonData, it.locationModel)
        }
    }

    override fun getTitleTextData(response: EditionBaseResponse): TextData? {
        return (response as? EditionGenericListResponse)?.submitFooterData
    }

    override fun getBaseResponseLiveData(): LiveData<Resource<EditionBaseResponse>> = listResult

    override fun getGenericListTypes(response: EditionBaseResponse): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionGenericListResponse)?.items
    }

    override fun callApi(
        url: String,
        requestType: APIRequestType,
        data: String?
    ) {
        // An empty URL is rejected before any request is made. Observers then get an error with no
        // loading state before it.
        if (url.isEmpty()) {
            listResult.postValue(Resource.error())
            return
        }

        listResult.postValue(Resource.loading())

        when(requestType) {
            APIRequestType.GET -> {
                service.getGenericList(url).enqueue(ListGetCallback(this))
            }
            APIRequestType.POST -> {
                // A null data sends "{}". Text that is not a JSON object throws JSONException
                // here, after the loading state has already been posted.
                val str = data ?: "{}"
                val jsonObject = JSONObject(str)
                val postData = jsonObject.toString()
                val reqBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData)
                service.postGenericList(url, reqBody).enqueue(ListGetAltCallback(this))
            }
        }
    }

    /**
     * Lets an already loaded list skip the network. A list response is posted as a success, and
     * any other type as an error with no message.
     */
    override fun handleBaseResponse(preloadedData: EditionBaseResponse) {
        (preloadedData as? EditionGenericListResponse)?.let {
            listResult.postValue(Resource.success(it))
            return
        }
        listResult.postValue(Resource.error())
    }
}
