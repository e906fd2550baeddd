/*
 * Builds a server-driven sheet from its fragment arguments. newInstance stores the url, request
 * type, body and preloaded response in a Bundle and keeps the repository in a plain field. The
 * overrides read these values back for the base sheet. createViewModel turns the stored type name
 * into an APIRequestType and passes the url, type and repository to the list view model's factory.
 */
package com.zomato.library.edition.misc.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.net.ListRepository
import app.edition.router.EditionApi
import app.edition.snippet.ImageTextVerticalDelegate
import app.edition.snippet.ImageTextVerticalType2Delegate
import app.edition.snippet.InputTextDelegate
import app.edition.snippet.SpaceDelegate
import app.edition.snippet.TextSnippetBoxDelegate
import edition.viewmodels.EditionListViewModel
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.repository.EditionApiContract
import edition.repository.EditionScreenContract

/**
 * The sheet that an edition action opens (EditionDeepLinkRouter.showDynamicSheet): the
 * server-driven list of the page at its url, fetched with its request type and body through the
 * repository it is given, or shown at once from a preloaded response. Its arguments keep the page;
 * a sheet restored without its repository fetches through a new ListRepository.
 */
class EditionDynamicSheet : EditionWelveTro() {

    /**
     * Not stored in the arguments Bundle, so it has to be assigned before createViewModel reads
     * it; newInstance assigns it.
     */
    var repository: EditionApiContract? = null

    override fun getItems(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // These are the snippet renderers the sheet's list is given: two image-text vertical
        // types, input text, space and text box.
        return mutableListOf(
            ImageTextVerticalDelegate(),
            ImageTextVerticalType2Delegate(),
            InputTextDelegate(),
            SpaceDelegate(),
            TextSnippetBoxDelegate()
        )
    }

    override fun createViewModel(): EditionScreenContract {
        // The stored name is matched against APIRequestType names, ignoring case, so "post" and
        // "POST" pick the same value; a missing or unmatched name falls back to GET.
        val type = arguments?.getString(KEY_REQUEST_TYPE)
        // ViewModelProvider ties the model to this fragment. The factory's url, type and
        // repository are only used when the model is first created; a later call returns the
        // existing model.
        return ViewModelProvider(this,
            EditionListViewModel.Companion.ViewModelFactory(
                url = getSheetId(),
                requestType = APIRequestType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
                    ?: APIRequestType.GET,
                repository = repository ?: ListRepository(RetrofitHelper.createService(EditionApi::class.java))
            )
        ).get(EditionListViewModel::class.java)
    }

    /**
     * Null, so this sheet adds no spacing decoration to its list.
     */
    override fun getItemDecorationConfig(): ConfigurableSpacingDecoration.SpacingProvider? = null

    override fun getSheetId(): String? = arguments?.getString(KEY_URL)

    /**
     * as? gives null when the key is absent or holds another type, and the sheet then has no
     * initial response.
     */
    override fun getInitialResponse(): EditionGenericListResponse? =
        arguments?.getSerializable(KEY_PRELOADED_DATA) as? EditionGenericListResponse

    /**
     * When no body was stored, "{}" is sent as the payload.
     */
    override fun getRequestPayload(): String = arguments?.getString(KEY_BODY) ?: "{}"

    companion object {
        const val TAG = "EditionDynamicSheet"
        private const val KEY_URL = "url"
        private const val KEY_REQUEST_TYPE = "request_type"
        private const val KEY_BODY = "body"
        private const val KEY_PRELOADED_DATA = "preloaded_data"

        fun newInstance(
            url: String?,
            repository: EditionApiContract,
            requestType: String?,
            body: String?,
            preLoadedData: EditionGenericListResponse?,
        ) = EditionDynamicSheet().apply {
            // The repository is held in the field rather than the Bundle; only the four values
            // below survive in the arguments.
            this.repository = repository
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_REQUEST_TYPE, requestType)
                putString(KEY_BODY, body)
                // A null preloaded response is stored as null, and getInitialResponse then returns
                // null.
                putSerializable(KEY_PRELOADED_DATA, preLoadedData)
            }
        }
    }
}
