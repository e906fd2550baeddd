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

/**
 * Screen, API and form-mapping contracts are delegated to repo and formPostHandler, so calls like
 * callApi, postFormData and toJsonString run on those objects.
 */
open class EditionGenericListViewModel(
    val url: String?,
    val requestType: APIRequestType?,
    val repo: EditionApiContract,
    private val formPostHandler: EditionMapper = FormDataCollector()
) : ViewModel(), EditionScreenContract, EditionApiContract by repo, EditionMapper by formPostHandler {

    /**
     * Holds a response handed in through processResponse; while set, the error overlay offers no
     * retry.
     */
    private var preloadedData: EditionBaseResponse? = null

    /**
     * A model with a position but no values is published for validation display; values start a
     * form post; neither case is logged.
     */
    override fun setRvItems(list: List<UniversalRvData>) {
        val data = toFormValidation(list)
        val values = data.hashMapValues
        // No values plus a non-null position means validation failed at that position, so nothing
        // is posted.
        if (values == null && data.position != null) {
            resultLiveData.postValue(data)
        } else if (values != null) {
            val body = apiData?.body
            var result = toJsonString(values)
            // Fields of the API body are added on top of the collected form values
            body?.let {
                // If the merge returns null, the unmerged form JSON is posted.
                EditionOverlayHelper.utils.mergeBodyToJsonResult(result, it)?.let { merged ->
                    result = merged.toString()
                }
            }
            // Without apiData or its url, the collected values are dropped and no request is sent.
            apiData?.url?.let { u -> postFormData(u, APIRequestType.POST, result) }
        } else {
            ZCrashLogger.logMessage("Validation Illegal State: Generic -> Position: ${data.position}")
        }
    }

    override fun getRvItemsLiveData() = pageListLD

    private val pageTitleLD by lazy {
        Transformations.map(getBaseResponseLiveData(), PageTitleMapper)
    }

    /**
     * Returns the title text built from the base response, not pageTitleLD.
     */
    override fun getTitleLiveData() = submitFooterLD

    override fun getOverlayLiveData(): MediatorLiveData<NitroOverlayData> = overlayLD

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
                        // Falls back to a generic string when the error carries no message.
                        val errorMessage = it.message
                            ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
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
                                show = false
                            )
                        )
                    }
                    else -> {
                    }
                }
            }

            // Any form-post status other than LOADING hides the loader, including ERROR, whose
            // message goes to the toast stream.
            addSource(getFormPostLiveData()) {
                if(it.status == Resource.Status.LOADING) {
                    postValue(
                        EditionOverlayHelper.utils.createLoadingOverlayData(
                            show = true
                        )
                    )
                } else {
                    postValue(
                        EditionOverlayHelper.utils.createLoadingOverlayData(
                            show = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Each of these mapped streams emits null for LOADING and ERROR, so observers must treat null
     * as "not ready".
     */
    private val pageListLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                EditionGenericListCurator.curate(getGenericListTypes(it.data))
            } else null
        }
    }

    private val submitPayloadLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                getApiData(it.data)
            } else null
        }
    }

    override fun getMessageLiveData() = showToastLD

    private val showToastLD by lazy {
        Transformations.map(getFormPostLiveData(), ToastMessageMapper)
    }

    override fun getApiDataLiveData() = submitPayloadLD

    override fun getSubmitButtonLiveData() = submitButtonLD

    private val submitButtonLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                getFooterButtonData(it.data)
            } else null
        }
    }

    private var apiData: EditionAPIData? = null
    override fun setApiData(data: EditionAPIData?) {
        this.apiData = data
    }

    private val submitFooterLD by lazy {
        getBaseResponseLiveData().map {
            if (it.status == Resource.Status.SUCCESS) {
                getTitleTextData(it.data)
            } else null
        }
    }

    fun getBottomSectionLD() = this.bottomSectionLD

    private val bottomSectionLD by lazy {
        getBaseResponseLiveData().map{
            return@map if(it.status == Resource.Status.SUCCESS) getBottomSectionModel(it.data) else null
        }
    }

    private val resultLiveData = MutableLiveData<EditionFormValidationModel>()
    override fun getFormValidationLiveData(): LiveData<EditionFormValidationModel> {
        return resultLiveData
    }

    override fun getActionItemLiveData() = nextActionLD

    override fun getSkipButtonLiveData() = closeButtonLD

    override fun getPageTitleLD() = pageTitleLD

    private var requestTag: String? = null
    override fun showErrorMessage(requestTag: String?) {
        this.requestTag = requestTag
    }

    /**
     * Does nothing unless both url and requestType were supplied; the tag from showErrorMessage
     * goes along with the call.
     */
    override fun getPageDetails() {
        url?.let { u ->
            requestType?.let { type -> callApi(u, type, requestTag) }
        }
    }

    private val nextActionLD by lazy {
        Transformations.map(getFormPostLiveData(), NextActionMapper)
    }

    /**
     * Only set up and unused within this class.
     */
    private val postResponseLD by lazy {
        Transformations.map(getFormPostLiveData(), PostResponseMapper)
    }

    /**
     * Naming is crossed: setSubmitButton stores closeButton and setSkipButton stores submitButton;
     * each getter returns what its matching setter stored.
     */
    private var closeButton: ButtonData? = null
    override fun setSubmitButton(d: ButtonData?) {
        this.closeButton = d
    }

    override fun getSubmitButton() = closeButton

    private var submitButton: ButtonData? = null
    override fun setSkipButton(e: ButtonData?) {
        this.submitButton = e
    }

    override fun getSkipButton() = submitButton

    /**
     * Replays the preloaded response into base-response handling; does nothing when none was set.
     */
    override fun dismissOverlay() {
        this.preloadedData?.let {
            handleBaseResponse(it)
        }
    }

    override fun processResponse(response: EditionBaseResponse?) {
        this.preloadedData = response
    }

    override fun getPreloadedResponse() = preloadedData

    private val closeButtonLD by lazy {
        getBaseResponseLiveData().map { data ->
            if (data.status == Resource.Status.SUCCESS) {
                getSkipButtonData(data.data)
            } else null
        }
    }
}
