package app.instructions.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.extensions.ActionItemHelper
import app.common.utils.extensions.nonNull
import instructions.fetch.mapper.InstructionRvMapper
import app.analytics5.ConsumableEvent
import app.network.BaseGsonParser
import navigation.photos.ServiceHolder
import app.ui.snippet.callback.ResultCallback
import app.utils.Prefs
import app.utils.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.instructions.data.InstructionRepo
import com.library.zomato.ordering.instructions.data.InstructionRequestDTO
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Exposes instruction snippets, recorder state and submit results to the screen as LiveData, and
 * builds request payloads from the form fields and choices it has collected.
 */
class InstructionViewModel(
    internal val repository: InstructionRepo,
    internal val rvMapper: InstructionRvMapper,
    internal val tabId: String? = null,
    internal val addressId: String? = null,
    internal val secondaryId: String? = null,
    internal val tertiaryId: String? = null
) : ViewModel(), MenuCartViewModel {

    companion object {
        const val UNSET = 0
    }

    /**
     * The overrides further down expose several of these fields under other names: buttonAction as
     * buttonClickEvent, headerText as title, closeEvent as emptyState, loadingState as
     * dismissEvent, submitLoading as progressVisibility and successEvent as refreshEvent.
     */
    @JvmField internal val buttonAction = MutableLiveData<ConsumableEvent<ButtonData>>()
    @JvmField internal val loadingState = MutableLiveData<ConsumableEvent<Boolean>>()
    @JvmField internal val titleText = MutableLiveData<ConsumableEvent<TextData?>>()
    override val imageData = MutableLiveData<ImageData?>()
    override val chooseOneData = MutableLiveData<ChooseOneSnippetType1Data>()
    private val submitLoading = MutableLiveData<ConsumableEvent<Boolean>>()
    @JvmField internal val closeEvent = MutableLiveData<Boolean>()
    override val overlayData = MutableLiveData<NitroOverlayData?>()
    @JvmField internal var headerText = MutableLiveData<String?>()
    private val successEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    override val messageEvent = MutableLiveData<ConsumableEvent<String>>()

    /**
     * As with any MediatorLiveData source, the repository's fetch LiveData is observed only while
     * rvDataList itself has an active observer; InstructionFetchObserver is given both this
     * mediator and the view model.
     */
    val rvDataList = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(repository.fetchInstructionsResponseLiveData, InstructionFetchObserver(this@apply, this@InstructionViewModel))
    }

    /**
     * The submit source never writes to alertEvent itself: a response whose status ordinal is 1
     * only fires successEvent. Values of alertEvent come from onActionItemClicked, with the
     * Boolean false for alert actions and true for alerts returned by a submit.
     */
    override val alertEvent = MediatorLiveData<ConsumableEvent<Pair<AlertData, Boolean>>>().apply {
        addSource(repository.submitInstructionResponseLiveData) {
            when (it.status.ordinal) {
                1 -> successEvent.value = ConsumableEvent(true)
                else -> {}
            }
        }
    }

    override val items2: LiveData<List<UniversalRvData>> get() = rvDataList
    override val buttonClickEvent: LiveData<ConsumableEvent<ButtonData>> get() = buttonAction
    override val title: LiveData<String?> get() = headerText
    override val emptyState: LiveData<Boolean> get() = closeEvent
    override val dismissEvent: LiveData<ConsumableEvent<Boolean>> get() = loadingState
    override val progressVisibility: LiveData<ConsumableEvent<Boolean>> get() = submitLoading
    override val refreshEvent: LiveData<ConsumableEvent<Boolean>> get() = successEvent

    val currentState = repository.currentState
    val recordingTimeLD = repository.recordingTime
    private val recordedFileLD = repository.recordedFileLD
    /**
     * Keyed by form field id, so a later field with the same id replaces the earlier one. It is
     * filled by handleFormField and cleared when a new main instruction is chosen.
     */
    @JvmField internal var formFieldMap = mutableMapOf<String, FormFieldData>()

    private var mainInstruction: String? = null
    private var savePreference: String? = null

    override fun getElapsedSeconds(): LiveData<Int> = currentState

    override fun trackEvent(actionName: String) {
        // A missing "uid" preference falls back to 0, so the event then carries "0" as the user
        // id.
        val userId = Prefs.getInt("uid", 0).toString()
        val addressId = addressId
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.builder()
                .setEventName("O2AudioSnippetActionTapped")
                .setVariable1(userId)
                .setVariable2(addressId)
                .setVariable3(actionName)
                .setVariable4("")
                .setVariable5("")
                .setVariable6("")
                .putVariable(7, "")
                .putVariable(8, "")
                .build(),
            ""
        )
    }

    override fun startRecording() {
        repository.resetRecorder()
    }

    override fun stopRecording() {
        repository.startRecording()
    }

    /**
     * The map always has additional_instructions, main_instruction and
     * save_instruction_preference, the last two possibly null. For example, a text field "gate"
     * with text "ring bell" and a checked checkbox "leave" give two DTOs, ("gate", "ring bell")
     * and ("leave", "true").
     */
    fun buildRequestMap(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        val requestList = arrayListOf<InstructionRequestDTO>()
        formFieldMap.entries.forEach {extracted ->
            when (extracted.value) {
                is TextFieldData -> {
                    val data = extracted.value as TextFieldData
                    // handleFormField stores only fields whose id is non-null, so the non-null
                    // assertion holds for entries added that way.
                    requestList.add(InstructionRequestDTO(data.id!!, data.text?.text))
                }
                is CheckBoxModel -> {
                    val data = extracted.value as CheckBoxModel
                    requestList.add(InstructionRequestDTO(data.id!!, data.isChecked.toString()))
                }
                else -> {
                }
            }
        }
        // audio_url is added only once the repository holds an upload URL; otherwise the key is
        // absent.
        repository.audioUploadUrl?.let {
            map["audio_url"] = it
        }
        // Sent as a JSON array string, which is "[]" when no fields were collected.
        map["additional_instructions"] = BaseGsonParser.toJson(requestList)
        map["main_instruction"] = mainInstruction
        map["save_instruction_preference"] = savePreference
        return map
    }

    fun handleSnippetItems(crystal: CrystalSnippetItemsData) {
        crystal.snippetData.let {
            when (it) {
                is ChooseOneSnippetType1Data -> {
                    // findLast picks the last checked item: if both A and B are checked, only B is
                    // passed on as the selection.
                    val selected = it.items?.findLast { it.isChecked == true }
                    selected?.let {
                        onChooseItemSelected(it)
                    }
                }
                is SnippetItemListResponse<*> -> {
                    // Only FormField items whose formFieldData is a FormFieldData are registered;
                    // other list items are ignored.
                    it.itemList?.filterIsInstance<FormField>()
                        ?.forEach {
                            val data = it.formFieldData
                            if (data is FormFieldData)
                                handleFormField(data)
                        }
                }
                else -> {}
            }
        }
    }

    override fun onConfirm() {
        // The response arrives through repository.fetchInstructionsResponseLiveData, which feeds
        // rvDataList.
        repository.fetchDeliveryInstructions(tabId, addressId, secondaryId, tertiaryId)
    }

    override fun discardRecording() {
        repository.stopRecording()
    }

    override fun getRecordedFileLD(): LiveData<String> = recordedFileLD

    override fun getRecordingTime(): LiveData<String> = recordingTimeLD

    /**
     * Fields with a null id are dropped, and so is any FormFieldData that is neither a
     * CheckBoxModel nor a TextFieldData.
     */
    override fun handleFormField(formField: FormFieldData) {
        if (formField.id == null) {
            return
        }
        when (formField) {
            is CheckBoxModel -> {
                formFieldMap[formField.id.nonNull()] = formField
            }
            is TextFieldData -> {
                formFieldMap[formField.id.nonNull()] = formField
            }
        }
    }

    /**
     * The action type decides the path: AlertData raises an alert, UpdateSectionVisibilityAction
     * changes the current snippets, ButtonData is forwarded, and ApiActionData submits the
     * collected form.
     */
    override fun onActionItemClicked(item: ActionItemData?, data: UniversalRvData?) {
        val actionData = item?.actionData
        if (actionData is AlertData) {
            alertEvent.value = ConsumableEvent(Pair(actionData, false))
        } else if (actionData is UpdateSectionVisibilityAction) {
            val action = actionData
            (repository.fetchInstructionsResponseLiveData.value?.data)?.let { instructionsFetchResponse ->
                action?.sectionVisibilityList?.forEach { visibility ->
                    instructionsFetchResponse.items?.forEach {
                        // Matching snippet configs are changed in place on the current response.
                        // If two visibility entries share an identifier, the last one wins.
                        if (it.snippetConfig?.identifier == visibility.identifier) {
                            it.snippetConfig?.shouldHide = visibility.shouldHide
                        }
                    }
                }
            }

            (repository.fetchInstructionsResponseLiveData.value?.data)?.let { repository.recurateData() }
        } else if (actionData is ButtonData) {
            buttonAction.value = ConsumableEvent(actionData)
        } else if (actionData is ApiActionData) {
            val apiActionData = actionData
            val parserMap = object : TypeToken<MutableMap<String, String>>() {}.type
            val contentMap = HashMap<String, String?>()
            contentMap.putAll(buildRequestMap())
            // Parsed params are added after the request map, so a key present in both takes the
            // params value. For example, params {"main_instruction":"x"} replace the chosen main
            // instruction. A null parse result adds nothing.
            contentMap.putAll(BaseGsonParser.getGson().fromJson<MutableMap<String, String>>(apiActionData.params.nonNull(), parserMap) ?: emptyMap())
            // Set to true before the request; both callbacks below set it back to false.
            submitLoading.value = ConsumableEvent(true)
            // The original URL is kept, and the body becomes the merged map serialized as JSON.
            val apiActionDataNew = ApiActionData(
                apiActionData.url, BaseGsonParser.toJson(contentMap)
            )
            apiActionDataNew.completionListener = object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    submitLoading.value = ConsumableEvent(false)
                    // A null result counts as a completed submit and fires successEvent.
                    if (result == null) {
                        successEvent.value = ConsumableEvent(true)
                        return
                    }
                    val json = BaseGsonParser.getGson().toJsonTree(result)
                    val commonResponse =
                        BaseGsonParser.fromJson(json.asJsonObject.toString(), InstructionCommonResponse::class.java)
                    // A "failed" status also fires successEvent. Only returned alert data raises
                    // an alert, and any other response sends an empty message.
                    if (commonResponse.status == "failed") {
                        successEvent.value = ConsumableEvent(true)
                    } else if (commonResponse.instructionResponse?.alertData != null) {
                        alertEvent.value = ConsumableEvent(Pair(commonResponse.instructionResponse!!.alertData!!, true))
                    } else {
                        messageEvent.value = ConsumableEvent("")
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    submitLoading.value = ConsumableEvent(false)
                    // A failure ends the same way as a "failed" status: the loader is hidden and
                    // successEvent fires.
                    successEvent.value = ConsumableEvent(true)
                }
            }
            // item cannot be null here, because actionData was read from it and matched
            // ApiActionData. The item is copied so that it carries the rebuilt action.
            val newItem = item!!.copy(actionData = apiActionDataNew)
            // The action is performed only when a ServiceHolder instance exists.
            ServiceHolder.instance?.let {
                ActionItemHelper.performAction(it, ResourceUtils.getContext(), newItem)
            }
        }
    }

    /**
     * The collected map plus address_id and tab_id, where present, is sent as a JSON string
     * through messageEvent.
     */
    override fun onCloseClicked() {
        val data = buildRequestMap()
        if (data.size == 0)
            return
        if (addressId != null)
            data["address_id"] = addressId
        if (tabId != null)
            data["tab_id"] = tabId
        messageEvent.value = ConsumableEvent(BaseGsonParser.toJson(data))
    }

    override fun onChooseItemSelected(item: ChooseSnippetItemData) {
        // Any group identifier other than these two is ignored.
        when (item.groupIdentifer) {
            "main_instruction" -> {
                // Choosing a main instruction discards every collected form field, so
                // buildRequestMap then sends only fields registered after this choice.
                formFieldMap.clear()
                mainInstruction = item.id
            }
            "save_instruction_preference" -> {
                savePreference = item.id
            }
        }
    }

    /**
     * Passes its arguments unchanged to the view model; the mapper is given to it as rvMapper.
     */
    class Factory(
        private val repository: InstructionRepo,
        private val curator: InstructionRvMapper,
        private val tabId: String? = null,
        private val addressId: String? = null,
        private val secondaryId: String? = null,
        private val tertiaryId: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that cannot be assigned from InstructionViewModel is rejected with
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(InstructionViewModel::class.java)) {
                return InstructionViewModel(repository, curator, tabId, addressId, secondaryId, tertiaryId) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
