/*
 * Declares the network side of an edition screen. Two request methods return nothing, and
 * responses are exposed only through two LiveData getters. The remaining getters pull single
 * sections out of an EditionBaseResponse: title, buttons, API data, list types, bottom section and
 * alert dialog. The request methods differ in that fetchApi requires a post body while callApi
 * accepts null.
 */
package edition.repository

import androidx.lifecycle.LiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import edition.model.EditionGenericBottomSectionModel

interface EditionApiContract {

    fun getBaseResponseLiveData(): LiveData<Resource<EditionBaseResponse>>

    /**
     * Form post results come through this stream, separate from the base response stream.
     */
    fun getFormPostLiveData(): LiveData<Resource<EditionGenericFormPostResponse>>

    fun fetchApi(url: String, requestType: APIRequestType, postBody: String)

    /**
     * Same parameters as fetchApi, except postBody may be null.
     */
    fun callApi(url: String, requestType: APIRequestType, postBody: String?)

    /**
     * The get methods below take the response and may each return null, so callers must
     * handle a missing section.
     */
    fun handleBaseResponse(baseResponse: EditionBaseResponse)

    fun getTitleTextData(baseResponse: EditionBaseResponse): TextData?

    fun getFooterButtonData(baseResponse: EditionBaseResponse): ButtonData?

    fun getSkipButtonData(baseResponse: EditionBaseResponse): ButtonData?

    fun getApiData(baseResponse: EditionBaseResponse): EditionAPIData?

    fun getGenericListTypes(baseResponse: EditionBaseResponse): List<EditionGenericListDeserializer.TypeData?>?

    fun getBottomSectionModel(baseResponse: EditionBaseResponse): EditionGenericBottomSectionModel?

    fun getAlertDialogData(baseResponse: EditionBaseResponse): EditionAlertDialogData?

}
