/*
 * Backs an edition form screen with a single repository. It turns that repository's fetch results
 * into recycler rows, validates and posts the rows the page hands back, polls the form's status,
 * and looks up values for single fields. Every stream is a LiveData mapped from the repository's
 * get, post, poller or field results, so observers see each new result as it arrives. Saved inputs
 * must be set before a fetch result is mapped if typed text is to be restored. The poll interval
 * is read only when polling starts.
 */
package app.edition.form.viewmodel2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.ResourceHelper
import app.edition.form.mapper.EditionFormRvMapper
import app.form.viewmodel.FormViewModel
import app.form.basic.FormRepositoryImpl
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.FormDataCollector
import edition.repository.EditionMapper
import edition.model.EditionFormValidationModel
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.form.EditionFormDeserializer
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFieldResponse
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList
import java.util.HashMap
import app.form.basic.FormPoller
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.misc.models.EditionAPIData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Carries out the EditionMapper contract by passing its two calls to a FormDataCollector. It
 * shares the repository, and through it the current poller, with the wrapped FormViewModel.
 */
class EditionFormViewModel(private val editionRepo: FormRepositoryImpl) : ViewModel(), EditionMapper {
    /**
     * Maps an input's id to its typed text. It is read each time formItems maps a new fetch
     * result, so it only affects rows built after it is set.
     */
    var savedInputs: Bundle? = null
    /**
     * Handed to FormPoller unchanged, null included, at the moment fetchPollResults runs.
     */
    var pollIntervalSeconds: Int? = null
    var pendingErrorCode: Int? = null

    /**
     * Wraps the same repository, so a post sent through submitPost shows up in postResults and in
     * postResponse below.
     */
    private val formViewModel =
        FormViewModel<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel>(editionRepo)

    private val formDataCollector = FormDataCollector()

    /**
     * Yields an empty list when the result has no data or the data is not a form response, so the
     * page clears its rows instead of keeping the old ones.
     */
    val formItems: LiveData<List<UniversalRvData>> =
        Transformations.map(editionRepo.getResults()) { result ->
            val getResponse = result?.data as? EditionFormGetResponseModel
            getResponse?.let {
                getFormItems(it)
            } ?: listOf()
        }

    /**
     * Emits null for any result whose data is not a form fetch response, such as a loading or
     * failed fetch.
     */
    val apiResponse: LiveData<APIResponseInterface> =
        Transformations.map(editionRepo.getResults()) { result ->
            result.data as? EditionFormGetResponseModel
        }

    val postResponse: LiveData<EditionFormPostResponseModel> =
        Transformations.map(editionRepo.postResults()) { result ->
            result.data
        }

    /**
     * Emits null whenever a poll result carries no model, which covers the loading and error
     * states posted by fetchPollResults.
     */
    val nextAction: LiveData<ActionItemData> =
        Transformations.map(editionRepo.pollerResults) { result ->
            result.data?.nextActionItem
        }

    /**
     * Filled only from overlayData's mapping. A mapped LiveData runs only while it has an active
     * observer, so errors reach this stream only if overlayData is observed.
     */
    val errorMessage = MutableLiveData<String>()
    val resultState = MutableLiveData<EditionFormValidationModel>()

    // Builds the form rows from the response, restoring input text saved in savedInputs
    private fun getFormItems(response: EditionFormGetResponseModel): List<UniversalRvData> {
        val bundle = savedInputs
        val formFieldList = response.getFormTemplate()?.formFieldList
        val list = ArrayList<UniversalRvData>()
        // One spacer opens the list and one closes it, so an empty or missing template still gives
        // exactly two rows.
        list.add(EditionSpaceData())
        // The when has no else branch, so null entries, null data and unknown field types add no
        // row.
        formFieldList?.forEach { typeData ->
            when (val formData = typeData?.data) {
                is EditionFormDeserializer.InputTextType1Data -> {
                    val inputData = ZInputTypeData(formData.inputTextData)
                    inputData.layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_macro,
                        marginTop = R.dimen.sushi_spacing_extra,
                        marginBottom = R.dimen.sushi_spacing_extra
                    )
                    if (bundle != null) {
                        // Saved text replaces the row's text only when it is non-blank. For
                        // example, a saved "   " leaves the server's text in place.
                        val savedText = bundle.getString(inputData.inputTextData?.id)
                        if (!savedText.isNullOrBlank()) {
                            inputData.text = savedText
                        }
                    }
                    list.add(inputData)
                }
                is EditionFormDeserializer.EditionInputTextType1Data -> {
                    formData.editionInputData?.let {
                        // These rows are not restored from savedInputs, and no row is added when
                        // editionInputData is null.
                        val inputData = EditionZAPIDataInputTypeData(it, null)
                        inputData.layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginTop = R.dimen.sushi_spacing_extra,
                            marginBottom = R.dimen.sushi_spacing_extra
                        )
                        list.add(inputData)
                    }
                }
                is EditionFormDeserializer.EditionTextSnippetType1Data -> {
                    val textSnippetData = formData.textSnippetData
                    val titleData = ZTextData.create(25, textSnippetData?.titleData)
                    val spacingExtra = R.dimen.sushi_spacing_extra
                    val layoutConfig = LayoutConfigData(
                        marginStart = spacingExtra,
                        marginTop = spacingExtra,
                        marginBottom = spacingExtra
                    )
                    val textViewItemData = ZTextViewItemData(titleData, layoutConfigData = layoutConfig)
                    list.add(ZTextViewItemRendererData(textViewItemData))
                }
                is EditionFormDeserializer.RadioButtonType1Data -> {
                    // The mapper appends the group's rows to list directly, so the row order
                    // follows the template.
                    EditionFormRvMapper.addRadioButtonGroup(list, formData, null, false)
                }
            }
        }
        list.add(EditionSpaceData())
        return list
    }

    /**
     * Stops the shared poller and drops it from the repository so that polling does not outlive
     * this screen.
     */
    override fun onCleared() {
        super.onCleared()
        // Stop polling once the view model is cleared
        editionRepo.poller?.explicitStop()
        editionRepo.poller = null
    }

    /** The form's own fetch and submit streams. */
    val formDataSource: FormViewModel<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel>
        get() = formViewModel

    /**
     * Validates the form's rows and posts their values; a row that fails goes to resultState so
     * the page scrolls to it, and nothing is sent.
     */
    fun onFormSubmitted(items: List<UniversalRvData>) {
        val result = toFormValidation(items)
        val values = result.hashMapValues
        // No values means validation failed. With a failing row, the result goes to resultState.
        // With no position, the method returns silently and nothing is posted.
        if (values == null) {
            if (result.position != null) resultState.postValue(result)
            return
        }
        formViewModel.submitPost(EditionFormPostRequestModel().apply { mapPostData = values })
    }

    /**
     * Polls the form's status until the server stops asking for it, at the interval the last
     * submit gave; each answer lands in the repository's poller results.
     */
    fun fetchPollResults() {
        val poller = FormPoller(pollIntervalSeconds)
        // Any earlier poller is stopped before being replaced, so only one poller posts into
        // pollerResults at a time.
        editionRepo.poller?.explicitStop()
        editionRepo.poller = poller
        // Posting loading first makes overlayData emit a loading overlay before the first answer
        // comes in.
        editionRepo.pollerResults.postValue(Resource.loading())
        poller.explicitStart(editionRepo.lifecycleOwner, object : LifecycleAwarePoller.PollingCallback {
            override fun onPollResponse(result: Any?) {
                // A result of another type becomes an error with no message, and overlayData then
                // shows the generic error string.
                val model = result as? EditionFormBasicPollerModel
                editionRepo.pollerResults.postValue(
                    if (model != null) Resource.success(model) else Resource.error(null)
                )
            }

            override fun onPollFailure(e: Exception?) {
                editionRepo.pollerResults.postValue(Resource.error(e?.message))
            }
        })
    }

    /**
     * Looks up the values that the typed text of field [id] fills in (the field's own api call);
     * the answer lands in the repository's field results.
     */
    fun fetchFieldValue(id: String, text: String, apiData: EditionAPIData) {
        // With no url the method returns at once, leaving fieldResults untouched and posting no
        // loading state.
        val url = apiData.url ?: return
        val typed = JSONObject().put(id, text)
        // For example, id "pin" and text "560" give {"pin":"560"}. When the api data has a body,
        // that JSON is merged with it, and otherwise it is sent as is.
        val json = apiData.body?.let { EditionOverlayHelper.mergeBodyToJsonResult(typed.toString(), it) } ?: typed
        editionRepo.fieldResults.postValue(Resource.loading())
        editionRepo.service.postFormField(url, EditionOverlayHelper.getRequestBody(json))
            .enqueue(object : Callback<EditionFieldResponse?> {
                override fun onResponse(call: Call<EditionFieldResponse?>, response: Response<EditionFieldResponse?>) {
                    val body = response.body()
                    // Only a body whose status is "success" counts. A missing body, such as on an
                    // HTTP error, falls back to the response's own message.
                    editionRepo.fieldResults.postValue(
                        if (body?.status == "success") Resource.success(body)
                        else Resource.error(body?.message ?: response.message())
                    )
                }

                override fun onFailure(call: Call<EditionFieldResponse?>, t: Throwable) {
                    editionRepo.fieldResults.postValue(Resource.error(t.message))
                }
            })
    }

    /**
     * Hands the rows to the collector. onFormSubmitted relies on the result's hashMapValues and
     * position.
     */
    override fun toFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        return formDataCollector.toFormValidation(list)
    }

    override fun toJsonString(hashMap: HashMap<String, Any>): String {
        return formDataCollector.toJsonString(hashMap)
    }

    /**
     * Success sets the loading flag to false, loading sets it to true, and an error yields no
     * overlay but posts a message, using the generic string when the result has none.
     */
    val overlayData: LiveData<NitroOverlayData?> =
        Transformations.map(editionRepo.pollerResults) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    EditionOverlayHelper.createLoadingOverlayData(false)
                }
                Resource.Status.ERROR -> {
                    errorMessage.postValue(result.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic))
                    null
                }
                Resource.Status.LOADING -> {
                    EditionOverlayHelper.createLoadingOverlayData(true)
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Emits null for loading and error results, so observers must tolerate null between successes.
     */
    val fieldResponse : LiveData<EditionFieldResponse> =
        Transformations.map(editionRepo.fieldResults) { result ->
            if (result.status == Resource.Status.SUCCESS) result.data else null
        }

    /**
     * True only while a field lookup is in flight. fetchFieldValue posts loading before each call,
     * and the callback ends it with success or error.
     */
    val isLoading: LiveData<Boolean> =
        Transformations.map(editionRepo.fieldResults) { result ->
            result.status == Resource.Status.LOADING
        }

    companion object Factories {
        class EditionFormViewModelFactory(private val editionFormRepo: FormRepositoryImpl) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Returns an EditionFormViewModel built on the repository given to the factory.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionFormViewModel(editionFormRepo) as? T ?: super.create(modelClass)
            }
        }
    }
}
