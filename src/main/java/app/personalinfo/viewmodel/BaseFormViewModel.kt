/*
 * Provides the shared state and validation flow for form screens built as recycler items over a
 * data type. A subclass turns the data into top and bottom item lists in buildItems, and
 * applyResult publishes them, recomputes validity and clears the pending field error. Each field
 * edit arrives through onFieldChanged. It records the field under its key in formFields,
 * re-evaluates isFormValid over every recorded field and pushes that field's validation result
 * through changedField.
 */
package app.personalinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.events.EventType
import app.fw.formerror.FormFieldErrorText
import app.fw.formerror.RvDataListWithBottomLayout
import app.overlay.OverlayViewModel
import app.payments.base.FormFieldValidator
import app.ui.actionbutton.ActionButtonListener
import app.ui.formfield.FormFieldChangeListener
import app.ui.formfield.FormFieldFocusListener
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

abstract class BaseFormViewModel<DATA> : OverlayViewModel(), FormFieldChangeListener,
    ActionButtonListener, FormFieldFocusListener {

    abstract fun buildItems(data: DATA): RvDataListWithBottomLayout

    val formData = MutableLiveData<DATA>()
    /**
     * Holds the latest edited data per field key. Only fields that have reported a change are
     * present, so an empty map counts as valid.
     */
    var formFields: HashMap<String, SnippetFormFieldData> = hashMapOf()
    val isFormValid = MutableLiveData<Boolean>(true)
    val topItems = MutableLiveData<List<UniversalRvData>>()
    val toastMessage = SingleLiveEvent<String>()
    val changedField: MutableLiveData<FormFieldErrorText?> = MutableLiveData()
    val bottomItems = MutableLiveData<List<UniversalRvData>>()

    abstract val resultState: LiveData<EventType?>

    abstract fun retry()

    override fun onButtonAction(data: ButtonActionData?) {
    }

    override fun onFieldChanged(formKey: String?, data: SnippetFormFieldData?) {
        data?.let {
            // A null key is stored under the empty string, so keyless fields share one entry.
            formFields[formKey.orEmpty()] = it
            isFormValid.value = areFieldsValid()
            notifyFieldChanged(FormFieldValidator.validateField(it))
        }
    }

    override fun onFocusChanged(key: String?, isFocused: Boolean) {
    }

    fun notifyFieldChanged(data: FormFieldErrorText) {
        // This is true only when a value is already set and equals the new one. That case is
        // skipped so observers are not re-notified with an identical error.
        val isChanged = !(changedField.value == null || data != changedField.value)
        if (!isChanged) {
            changedField.value = data
        }
    }

    fun areFieldsValid(): Boolean {
        formFields.entries.forEach {
            val isFieldValid = FormFieldValidator.isValidValue(
                it.value.formFieldType.orEmpty(),
                it.value.fieldValue.orEmpty()
            )
            if (it.value.isMandatory && !isFieldValid) {
                return false
            }
        }
        return true
    }

    fun applyResult(data: DATA) {
        val builtItems = buildItems(data)
        topItems.value = builtItems.rvData
        bottomItems.value = builtItems.bottomLayoutData
        isFormValid.value = areFieldsValid()
        hideProgress()
        // Clearing to null lets the next notifyFieldChanged emit even if it repeats the previous
        // error.
        changedField.value = null
    }
}
