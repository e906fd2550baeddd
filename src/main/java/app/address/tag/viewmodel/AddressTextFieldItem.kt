/*
 * View model of a single address text field. The view attaches to it through the focus listener
 * and the text watcher returned by the SearchInputContract getters. Edits are trimmed into
 * currentText, and each focus gain, focus loss and text change is reported to
 * AddressTextFieldInteraction with the field's identifier. Nothing is reported while addressField
 * is null. Hint visibility, has-text, text and error are published as LiveData for the view to
 * observe.
 */
package app.address.tag.viewmodel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.AddressField
import app.common.utils.extensions.nonNull
import ui.rv.snap.BaseViewModel

class AddressTextFieldItem(val interaction: AddressTextFieldInteraction) : BaseViewModel<AddressField?>(), SearchInputContract {

    /**
     * Trimmed latest text. It is reset by setItem, updated by afterTextChanged, and sent with
     * every interaction call.
     */
    private var currentText = ""
    val errorMessageData = MutableLiveData<String?>()
    val hintVisibleData = MutableLiveData<Boolean?>()
    val hasTextData = MutableLiveData<Boolean?>()
    val textData = MutableLiveData<CharSequence?>()
    private var addressField: AddressField? = null
    val field: AddressField?
        get() = addressField
    /**
     * While true, showValidationError publishes null; every text change resets it to false.
     */
    var suppressError = false
    var hasFocus = false

    val focusListener: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            this@AddressTextFieldItem.hasFocus = hasFocus
            // The hint shows only while the field is focused and its text is empty; when v is not
            // a TextView, currentText is checked instead.
            hintVisibleData.setValue(hasFocus && TextUtils.isEmpty((v as? TextView)?.text ?: currentText))
            if (hasFocus) {
                addressField?.also { interaction.onFieldFocused(it.identifier, currentText) }
            } else {
                addressField?.also({ interaction.onFieldFocusLost(it.identifier, currentText) })
                // Validation runs only on focus loss, after the loss has been reported.
                showValidationError()
            }
        }
    }
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Trimmed, so " 12 " is stored as "12"; oldText below is the AddressField's own text,
            // not the previous edit.
            currentText = editable?.toString()?.trim() ?: ""
            addressField?.also { interaction.onFieldTextChanged(it.identifier, currentText, it.text) }
            // Unlike currentText, these checks use the untrimmed text: for "  ", currentText is ""
            // but the hint hides and hasTextData is true.
            hintVisibleData.setValue(hasFocus && TextUtils.isEmpty(editable?.toString()))
            hasTextData.setValue(!(editable == null || editable.isEmpty()))
            textData.setValue(editable ?: "")
            suppressError = false
        }
    }

    override fun getHint(): String {
        return addressField?.textHint.nonNull()
    }

    override fun getPlaceholder(): String {
        return addressField?.hint.nonNull()
    }

    fun showValidationError() {
        // Only fields that have options get an error. When suppressError is false, the field's
        // errorMessage is used, or the generic invalid-selection string if that is null.
        if (addressField?.options != null) {
            errorMessageData.setValue(
                    if (suppressError) null else addressField?.errorMessage
                            ?: ResourceUtils.getString(R.string.invalid_selection_please_select_again))
        }
    }

    override fun getText(): String {
        return currentText
    }

    override fun setItem(item: AddressField?) {
        addressField = item
        // Resets the cached text from the new item, so text typed for a previous item is dropped.
        currentText = item?.text.nonNull()
        notifyChange()
    }

    override fun clearSearchText() {
        interaction.onEditRequested(addressField?.identifier.nonNull())
    }

    override fun getTextWatcher(): TextWatcher {
        return textWatcher
    }

    override fun isInputValid(): Boolean {
        // Valid unless hintEnabled is exactly false; a null field or a null flag counts as valid.
        return (addressField?.hintEnabled != false)
    }

    override fun getFocusChangeListener(): View.OnFocusChangeListener {
        return focusListener
    }

    interface AddressTextFieldInteraction {
        fun onFieldFocused(identifier: String, text: String)
        fun onFieldFocusLost(identifier: String, text: String)
        fun onEditRequested(identifier: String)
        fun onFieldChanged(identifier: String, text: String)
        fun onFieldTextChanged(identifier: String, text: String, oldText: String)
    }
}
