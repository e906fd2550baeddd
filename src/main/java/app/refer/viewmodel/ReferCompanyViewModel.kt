/*
 * Drives a two-tab form. The repository's form data fills formDataByTab and the tab names, and the
 * first tab is then rendered. buildFormItems turns a tab's form into list rows and keeps entered
 * values and errors per field key in formFieldData, so they survive tab switches. Field edits and
 * tag picks both go through onFieldChanged, which stores the value, validates it and recomputes
 * completeness, button text, submit enablement and tab colors. Results from submitLiveData drive
 * the loading flag and the message and dialog events.
 */
package app.refer.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.analytics5.SingleLiveEvent
import app.fw.formerror.FormFieldErrorText
import app.payments.base.FormFieldValidator
import app.payments.base.TextDataMapper
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.ui.formfield.FormFieldChangeListener
import app.ui.tag.FwTagListener
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.BR
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.basecomponent.baseviewmodel.FwObservableViewModel
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FwFormData
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.library.tonguestun.faworderingsdk.viewrender.ztag.FwTagData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import refer.company.data.ReferCompanyRepository

class ReferCompanyViewModel(val repository: ReferCompanyRepository) : FwObservableViewModel(),
    FormFieldChangeListener, FwTagListener {

    /**
     * Posted with the same itemList object on every rebuild.
     */
    val items = MutableLiveData<List<UniversalRvData>>()
    val successMessage = SingleLiveEvent<String>()
    val errorDialog = SingleLiveEvent<Pair<String, String>>()
    /**
     * Position in itemList of a row whose value was set by a tag pick.
     */
    val fieldIndex = MutableLiveData<Int>()
    val validationState = MutableLiveData<FormFieldErrorText>()
    /**
     * Form per tab name, filled from the repository and read on every tab build and completeness
     * check.
     */
    private val formDataByTab = HashMap<String, FwFormData>()
    /**
     * Field state keyed by fieldKey and shared by both tabs, so a key that appears in both tabs
     * holds one value. Rows are rebuilt from these entries.
     */
    var formFieldData: HashMap<String?, SnippetFormFieldData> = HashMap()
        private set

    val itemList = ArrayList<UniversalRvData>()
    /**
     * Compared with both tab names by the submit and color logic. If both names are equal, for
     * example both empty before data arrives, it matches both.
     */
    var selectedTab = ""
    var firstTabName: String = ""
        private set

    @get:Bindable
    var buttonText: String = ResourceHelper.getString(R.string.submit)
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    var secondTabName: String = ""
    var firstTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_400)
        @Bindable get
    var secondTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_800)
        @Bindable get

    var firstTabColor = ResourceHelper.getColor(R.color.sushi_grey_800)
        @Bindable get
    var secondTabColor = ResourceHelper.getColor(R.color.sushi_grey_400)
        @Bindable get
    var firstTabTextColor = ColorData("grey", "100")
        @Bindable get
    var secondTabTextColor = ColorData("grey", "100")
        @Bindable get

    @get:Bindable
    var isSubmitEnabled: Boolean = false
        set(value) {
            // Notifies only on an actual change.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.submitEnabled)
            }
        }

    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    init {
        repository.formDataLiveData.observeForever { formData ->
            formData?.forEachIndexed { index, container ->
                if (index == 0) firstTabName = container.tabName!!
                else if (index == 1) secondTabName = container.tabName!!
                // Only the first two containers name the tabs, but the form of every container is
                // stored. A null tabName or form throws here.
                formDataByTab[container.tabName!!] = container.form!!
            }
            notifyPropertyChanged(BR.firstTabHeaderTitle)
            notifyPropertyChanged(BR.secondTabHeaderTitle)
            // Each new form data resets the view to the first tab.
            showCurrentTab()
        }

        repository.submitLiveData.observeForever { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    isLoading = false
                    // On success, a data message in the response is posted as a dialog pair of its
                    // message and description, each empty when null.
                    val errorMsg  = response.data as DataMessageResponse?
                    errorMsg?.data?.let {
                        errorDialog.setValue(Pair(it.message.orEmpty(), it.description.orEmpty()))
                    }
                }
                Resource.Status.ERROR -> {
                    successMessage.value = response.message
                    isLoading = false
                }
                Resource.Status.LOADING -> {
                    isLoading = true
                }
            }
        }
    }

    override fun onTagSelected(key: String?, count: String?) {
        // Only form-field rows of the tab currently built, with the matching key, are updated, and
        // the count becomes their field value.
        val itemsToUpdate = itemList.filterIsInstance<SnippetFormFieldData>().filter { it.fieldKey == key }
        itemsToUpdate.forEach {
            it.fieldValue = count
            // The row's index is published so the view can refresh that row, and the change then
            // follows the same path as a typed edit.
            fieldIndex.value = itemList.indexOf(it)
            onFieldChanged(it.fieldKey, it)
        }
    }

    /**
     * A null fieldKey becomes "TEXT". The last field gets a zero bottom margin and the others the
     * base spacing, and the error text starts from createText with no error.
     */
    private fun createFormFieldData(field: FormField, isLast: Boolean): SnippetFormFieldData {
        return SnippetFormFieldData(
            fieldLabel = field.label,
            formFieldType = field.type,
            isMandatory = field.isMandatory,
            fieldKey = field.fieldKey ?: "TEXT",
            fieldValue = field.value,
            margin = MarginData(
                startMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                endMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                bottomMargin = ResourceHelper.getDimensionPixelOffset(if(isLast) R.dimen.dimen_0 else R.dimen.sushi_spacing_base),
            ),
            errorText = TextDataMapper.createText(null,null)
        )
    }

    /**
     * A tab is complete when every field has an entry in formFieldData and is either optional or
     * passes FormFieldValidator. A missing form, no fields or an unknown tab name give true. A
     * field whose key has no entry yet, because its tab was never built, gives false, as does a
     * field with a null key.
     */
    fun isFormComplete(tabName: String): Boolean {
        val form = formDataByTab[tabName]
        return form?.fields?.all { field ->
            val formData = formFieldData[field.fieldKey]
            formData != null && (!formData.isMandatory || FormFieldValidator.isFieldValueValid(formData))
        } ?: true
    }

    /**
     * Always selects the first tab, whatever the current selection.
     */
    fun showCurrentTab() {
        selectedTab = firstTabName
        updateTabHeaders(true)
        buildFormItems(firstTabName)
        updateTabColors(isFormComplete(firstTabName), isFormComplete(secondTabName))
    }

    /**
     * Sends the open event with an empty source, then switches to the second tab.
     */
    fun trackContactPersonOpen() {
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.REFER_COMPANY_CONTACT_PERSON_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(listOf(FwEventProperty.create(FwEventProperties.SOURCE, "")))
        selectedTab = secondTabName
        updateTabHeaders(false)
        buildFormItems(secondTabName)
        updateTabColors(isFormComplete(firstTabName), isFormComplete(secondTabName))
    }

    /**
     * Example: with the first tab selected, the first form complete and the second not, the text
     * is the continue string and submit is enabled. After switching to the second tab while it is
     * still incomplete, the text becomes the submit string but submit stays disabled until both
     * forms are complete.
     */
    private fun updateSubmitState() {
        val isFirstComplete = isFormComplete(firstTabName)
        val isSecondComplete = isFormComplete(secondTabName)

        buttonText =
            if (isFirstComplete && (selectedTab == secondTabName || isSecondComplete)) ResourceHelper.getString(R.string.submit)
            else ResourceHelper.getString(R.string.ui_kit_continue)

        isSubmitEnabled =
            (isFirstComplete && selectedTab == firstTabName) || (isFirstComplete && isSecondComplete)
        updateTabColors(isFirstComplete, isSecondComplete)
    }

    /**
     * Completion takes precedence over selection, so a complete tab keeps the completed color even
     * while selected.
     */
    private fun updateTabColors(isFirstComplete: Boolean, isSecondComplete: Boolean) {
        firstTabColor = if (isFirstComplete) ResourceHelper.getColor(R.color.sushi_red_500)
        else if (selectedTab == firstTabName) ResourceHelper.getColor(R.color.sushi_grey_800)
        else ResourceHelper.getColor(R.color.sushi_grey_400)

        secondTabColor = if (isSecondComplete) ResourceHelper.getColor(R.color.sushi_red_500)
        else if (selectedTab == secondTabName) ResourceHelper.getColor(R.color.sushi_grey_800)
        else ResourceHelper.getColor(R.color.sushi_grey_400)
        notifyPropertyChanged(BR.firstTabColor)
        notifyPropertyChanged(BR.secondTabColor)
    }

    /**
     * Only swaps the two header colors. Callers set selectedTab themselves.
     */
    private fun updateTabHeaders(isFirstActive: Boolean) {
        if (isFirstActive) {
            secondTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_800)
            firstTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_400)
        } else {
            secondTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_400)
            firstTabHeaderColor = ResourceHelper.getColor(R.color.sushi_grey_800)
        }
        notifyPropertyChanged(BR.firstTabHeaderColor)
        notifyPropertyChanged(BR.secondTabHeaderColor)
    }

    private fun buildFormItems(tabName: String) {
        // The list is cleared and refilled in place. Because items holds this same list, observers
        // see the new rows when it is posted.
        itemList.clear()
        val form = formDataByTab[tabName]

        // The title row always comes first. When the tab has no form, title and subtitle are null
        // and no field rows follow.
        itemList.add(
            SnippetTwoTextData(
                title = ZTextData.create(
                    zSize = 24,
                    text = form?.title,
                    textColorRes = R.color.color_absolute_black
                ),
                subTitle = ZTextData.create(
                    zSize = 13,
                    text = form?.subtitle,
                    textColorRes = R.color.sushi_grey_400
                ),
                padding = PaddingData(
                   ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            )
        )

        form?.fields?.forEachIndexed { index, field ->
            val isLast = index == (form.fields?.size ?: 0) - 1
            // Fields without a key are skipped entirely: they get no row and no state entry.
            val fieldKey = field.fieldKey ?: return@forEachIndexed

            val existingData = formFieldData[fieldKey]
            // The entry is created only the first time a key is seen, so later rebuilds keep the
            // entered value and error.
            if (existingData == null) {
                formFieldData[fieldKey] = createFormFieldData(field,isLast)
            }

            // Each build makes a new row object and copies in the stored value and error, so rows
            // and stored entries are separate objects. Edits reach storage only through
            // onFieldChanged.
            val snippetData = createFormFieldData(field,isLast)
            snippetData.fieldValue = formFieldData[fieldKey]?.fieldValue
            snippetData.errorText = formFieldData[fieldKey]?.errorText
            itemList.add(snippetData)

            // A field with tags is followed directly by a horizontal row of tag chips. Each chip
            // carries the field key so a pick can find its field.
            field.tags?.let { tags ->
                val tagDataList = tags.map {
                    FwTagData(
                        filedKey = fieldKey,
                        tagData = ZTextData.create(
                            zSize = 22,
                            textData = TextData(
                                it,
                                ColorData("grey", "700"),
                                TextSizeData("medium", "200")
                            )
                        )
                    )
                }.toMutableList()
                itemList.add(HorizontalRvData(tagDataList))
            }
        }

        items.value = itemList
        // Recomputed after every rebuild so the button and the tab colors match the tab shown.
        updateSubmitState()
    }

    override fun onFieldChanged(fieldKey: String?, snippetFormFieldData: SnippetFormFieldData?) {
        val formKey = fieldKey
        // An unknown key leaves the stored entries unchanged.
        formFieldData[formKey]?.fieldValue = snippetFormFieldData?.fieldValue

        snippetFormFieldData?.let {
            val validation = FormFieldValidator.validateField(it)
            // Compares the row's current error text with the new validation error, treating null
            // as empty. Only on a difference is the stored error replaced and the result posted to
            // validationState. For example, an empty row error and a null validation error count
            // as equal, so nothing is posted.
            if ((snippetFormFieldData.errorText?.text ?: "") != (validation.error ?: ""))  {
                formFieldData[formKey]?.errorText = TextDataMapper.createText(null, validation.error)
                validationState.value = validation
            }
            // Runs only when a row was passed in.
            updateSubmitState()
        }
    }

    class ReferCompanyViewModelFactory(private val repository: ReferCompanyRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ReferCompanyViewModel on the given repository for any modelClass.
            return ReferCompanyViewModel(repository) as T
        }
    }
}
