/*
 * Loads a page through the delegated repository contract and exposes each part of the screen as a
 * LiveData derived from the base-response stream. Each part carries a value only on SUCCESS and
 * null otherwise. Form handling goes through the delegated mapper: setRvItems turns rows into a
 * validation model and either hands a failed model back to the screen or serializes the values,
 * merges the stored API body into them and POSTs to the stored URL. An overlay mediator watches
 * both the page stream and the form-post stream. setApiData must run before a submit can be sent.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.FormDataCollector
import edition.model.EditionFormValidationModel
import edition.repository.EditionApiContract
import edition.repository.EditionMapper
import edition.repository.EditionScreenContract
import app.utils.ResourceHelper

open class EditionGenericListViewModel(
    val url: String?,
    val requestType: APIRequestType?,
    val repo: EditionApiContract,
    private val formPostHandler: EditionMapper = FormDataCollector()
) : ViewModel(), EditionScreenContract, EditionApiContract by repo, EditionMapper by formPostHandler {

    /**
     * Response handed in through processResponse; when present, the error overlay offers no retry
     * and dismissOverlay replays it through handleBaseResponse.
     */
    private var preloadedData: EditionBaseResponse? = null

    override fun setRvItems(list: List<UniversalRvData>) {
        // Three outcomes: no values with a position means validation stopped at that row, so the
        // model goes to the screen; values mean submit; neither is only logged.
        val data = toFormValidation(list)
        val values = data.hashMapValues
        if (values == null && data.position != null) {
            resultLiveData.postValue(data)
        } else if (values != null) {
            val body = apiData?.body
            // If the merge returns null, the unmerged form JSON is sent as is.
            var result = toJsonString(values)
            // Fields of the API body are added on top of the collected form values
            body?.let {
                EditionOverlayHelper.utils.mergeBodyToJsonResult(result, it)?.let { merged ->
                    result = merged.toString()
                }
            }
            // Nothing is sent when setApiData was never called or its url is null, even though
            // validation passed.
            apiData?.url?.let { u -> fetchApi(u, APIRequestType.POST, result) }
        } else {
            ZCrashLogger.logMessage("Validation Illegal State: Generic -> Position: ${data.position}")
        }
    }

    /**
     * Rows come from pageListLD, the curated list types of a successful page response.
     */
    override val rvItemsLiveData get() = pageListLD

    val pageTitleLD by lazy {
        Transformations.map(getBaseResponseLiveData(), PageTitleMapper)
    }

    /**
     * Backed by submitFooterLD, which carries getTitleTextData of a successful response.
     */
    override val titleLiveData get() = submitFooterLD

    override val overlayLiveData: MediatorLiveData<NitroOverlayData> get() = overlayLD

    /**
     * Lazy, so both sources attach only when overlayLiveData is first read.
     */
    private val overlayLD by lazy {
        MediatorLiveData<NitroOverlayData>().apply {
            addSource(getBaseResponseLiveData()) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        postValue(
                            EditionOverlayHelper.utils.createLoadingOverlayData(
                                true
                            )
                        )
                    }

                    Resource.Status.ERROR -> {
                        val errorMessage = it.message
                            ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                        // Retry points at getPageDetails only when nothing was preloaded, so a
                        // screen showing preloaded content cannot re-fetch from the error overlay.
                        postValue(
                            EditionOverlayHelper.utils.createErrorOverlayData(
                                -1,
                                errorMessage,
                                "",
                                if (preloadedData == null) ::getPageDetails else null
                            )
                        )
                    }

                    Resource.Status.SUCCESS -> {
                        postValue(
                            EditionOverlayHelper.utils.createLoadingOverlayData(
                                inProgress = false
                            )
                        )
                    }
                    else -> {
                    }
                }
            }

            // Any non-LOADING post status, success or error, clears the loading overlay; post
            // errors reach the screen as messageLiveData instead.
            addSource(getFormPostLiveData()) {
                if(it.status == Resource.Status.LOADING) {
                    postValue(
                        EditionOverlayHelper.utils.createLoadingOverlayData(
                            inProgress = true
                        )
                    )
                } else {
                    postValue(
                        EditionOverlayHelper.utils.createLoadingOverlayData(
                            inProgress = false
                        )
                    )
                }
            }
        }
    }

    private val pageListLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                // When a successful resource has no data, curate receives null.
                EditionGenericListCurator.curate(it.data?.let { d -> getGenericListTypes(d) })
            } else null
        }
    }

    private val submitPayloadLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { d -> getApiData(d) }
            } else null
        }
    }

    override val messageLiveData get() = showToastLD

    /**
     * Emits the post's message only for non-SUCCESS statuses, null on success.
     */
    private val showToastLD by lazy {
        Transformations.map(getFormPostLiveData(), ToastMessageMapper)
    }

    override val apiDataLiveData get() = submitPayloadLD

    override val submitButtonLiveData get() = submitButtonLD

    private val submitButtonLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { d -> getFooterButtonData(d) }
            } else null
        }
    }

    /**
     * Target of the form submit; null until setApiData is called.
     */
    private var apiData: EditionAPIData? = null
    override fun setApiData(data: EditionAPIData?) {
        this.apiData = data
    }

    private val submitFooterLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { d -> getTitleTextData(d) }
            } else null
        }
    }

    val bottomSectionLD by lazy {
        getBaseResponseLiveData().map{
            return@map if(it.status == Resource.Status.SUCCESS) it.data?.let { d -> getBottomSectionModel(d) } else null
        }
    }

    /**
     * Receives only models that failed validation; postValue lets setRvItems run off the main
     * thread.
     */
    private val resultLiveData = MutableLiveData<EditionFormValidationModel>()
    override val formValidationLiveData: LiveData<EditionFormValidationModel> get() {
        return resultLiveData
    }

    override val actionItemLiveData get() = nextActionLD

    override val skipButtonLiveData get() = closeButtonLD

    var requestTag: String? = null
    /**
     * Stores the tag without showing anything; getPageDetails passes it to callApi on the next
     * load.
     */
    override fun showErrorMessage(requestTag: String?) {
        this.requestTag = requestTag
    }

    /**
     * Does nothing when either url or requestType is null.
     */
    fun getPageDetails() {
        url?.let { u ->
            requestType?.let { type -> callApi(u, type, requestTag) }
        }
    }

    /**
     * Loads the page once the screen's observers are in place.
     */
    override fun hideProgress() = getPageDetails()

    private val nextActionLD by lazy {
        Transformations.map(getFormPostLiveData(), NextActionMapper)
    }

    /**
     * The successful form-post response; screens that act on the post itself observe it.
     */
    val postResponseLD by lazy {
        Transformations.map(getFormPostLiveData(), PostResponseMapper)
    }

    /**
     * Plain mutable slots; nothing in this class assigns them.
     */
    override var submitButton: ButtonData? = null

    override var skipButton: ButtonData? = null

    /**
     * With nothing preloaded this does nothing.
     */
    override fun dismissOverlay() {
        this.preloadedData?.let {
            handleBaseResponse(it)
        }
    }

    /**
     * Only stores the response; nothing is emitted until dismissOverlay runs.
     */
    override fun processResponse(response: EditionBaseResponse?) {
        this.preloadedData = response
    }

    override val baseResponse get() = preloadedData

    /**
     * Feeds skipButtonLiveData with getSkipButtonData of a successful response.
     */
    private val closeButtonLD by lazy {
        getBaseResponseLiveData().map { data ->
            if (data.status == Resource.Status.SUCCESS) {
                data.data?.let { d -> getSkipButtonData(d) }
            } else null
        }
    }
}
