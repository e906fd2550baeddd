/*
 * Supplies the card-success screen's data through EditionApiContract by polling rather than a
 * single request. callApi posts a loading state, then starts an EditionCardSuccessPoller that is
 * handed the same responseLiveData that getBaseResponseLiveData exposes to the view model. The
 * poller is kept in a public field so CardSuccessViewModel can stop it when cleared. Of the
 * section getters, only the bottom section and the list items are read from the response; the rest
 * return null.
 */
package app.edition.cardsuccess.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.edition.router.EditionApi
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.cardsuccess.EditionCardSuccessPoller
import com.zomato.library.edition.cardsuccess.EditionCardSuccessResponseModel
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel
import edition.repository.EditionApiContract

class CardSuccessRepository(private val service: EditionApi) : EditionApiContract {
    private val responseLiveData: MutableLiveData<Resource<EditionBaseResponse>> = MutableLiveData()
    private val formPostLiveData: LiveData<Resource<EditionGenericFormPostResponse>> = MutableLiveData()
    var poller: EditionCardSuccessPoller? = null

    override fun getFormPostLiveData(): LiveData<Resource<EditionGenericFormPostResponse>> {
        return formPostLiveData
    }

    override fun getBaseResponseLiveData(): LiveData<Resource<EditionBaseResponse>> {
        return responseLiveData
    }

    /**
     * Preloaded data of any other type is reported as an error instead of a success.
     */
    override fun handleBaseResponse(preloadedData: EditionBaseResponse) {
        val response = preloadedData as? EditionCardSuccessResponseModel
        response?.let {
            responseLiveData.postValue(Resource.success(it))
        } ?: responseLiveData.postValue(Resource.error())
    }

    override fun getBottomSectionModel(response: EditionBaseResponse): EditionBottomSectionModel? {
        return (response as? EditionCardSuccessResponseModel)?.run {
            // Only the footer text and submit button come from the response; the skip button and
            // location popup are always null here.
            EditionBottomSectionModel(footerTextData = footerTextData,
                submitButtonData = submitButtonData, skipButtonData = null, locationPopupModel = null)
        }
    }

    override fun getGenericListTypes(response: EditionBaseResponse): List<EditionGenericListDeserializer.TypeData>? {
        // Null when the response is of another type or carries no items.
        return (response as? EditionCardSuccessResponseModel)?.items
    }

    /**
     * Returns null, so no footer button is taken from the response.
     */
    override fun getFooterButtonData(response: EditionBaseResponse): ButtonData? {
        return null
    }

    override fun getSkipButtonData(response: EditionBaseResponse): ButtonData? {
        return null
    }

    override fun getTitleTextData(response: EditionBaseResponse): TextData? {
        return null
    }

    override fun getAlertDialogData(response: EditionBaseResponse): EditionAlertDialogData? {
        return null
    }

    override fun getApiData(response: EditionBaseResponse): EditionAPIData? {
        return null
    }

    override fun callApi(url: String, requestType: APIRequestType, postBody: String?) {
        responseLiveData.postValue(Resource.loading())
        // A missing body is sent as an empty JSON object, and each call replaces the stored poller
        // reference.
        poller = EditionCardSuccessPoller(service, url, postBody ?: "{}", responseLiveData).apply {
            explicitStart(callback = object : LifecycleAwarePoller.PollingCallback {
                override fun onPollResponse(response: Any?) {
                    val model = response as EditionCardSuccessResponseModel?
                    if (model?.status != "success") {
                        responseLiveData.postValue(Resource.error(model?.message))
                    }
                }

                override fun onPollFailure(e: java.lang.Exception?) {
                    // A poll failure posts an error with no message.
                    responseLiveData.postValue(Resource.error())
                }

            })
        }
    }

    override fun fetchApi(url: String, requestType: APIRequestType, postBody: String) {
        //no op
    }
}
