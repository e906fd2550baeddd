/*
 * Binds one address text field row to its AddressTextFieldItem view model. onPrimaryAction applies
 * the field's enabled state, registers forever-observers on the item's LiveData (enabled, shake,
 * hint visibility, text presence, text, error), sets IME action and input type, and attaches an
 * autocomplete dropdown when the field has options. onSecondaryAction removes the same observer
 * instances, so the two must be paired; otherwise LiveData keeps referencing this holder and keeps
 * updating its views. FieldObserver serves three boolean streams chosen by an int kind, and
 * OptionClickListener writes a picked option into the edit text and reports it through the item's
 * interaction.
 */
package app.location.address.tags

import android.animation.ObjectAnimator
import android.text.InputType
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemAddressFieldBinding
import com.library.zomato.ordering.order.address.v2.models.AddressField
import app.address.tag.viewmodel.AddressTextFieldItem
import app.ui.rv.snippets.SnippetActionCallbacks
import ui.rv.snap.BaseViewHolder

class AddressFieldViewHolder(
    val fieldBinding: ItemAddressFieldBinding,
    item: AddressTextFieldItem?,
) : BaseViewHolder<AddressField, AddressTextFieldItem>(fieldBinding, item), SnippetActionCallbacks {

    /**
     * Reads the base holder's viewModel on each access, so it always reflects the item the base
     * class currently holds.
     */
    val item: AddressTextFieldItem?
        get() = viewModel

    /**
     * Captured once at construction, in start, top, end, bottom order, so the drawable observer
     * can restore the icons after clearing them; null when the binding has no edit text.
     */
    var compoundDrawables = fieldBinding.editTextOtherAddress?.editText?.compoundDrawablesRelative

    override fun onPrimaryAction() {
        item?.run {

            // Without an enabled LiveData the field counts as enabled; with one, only a value of
            // exactly true enables it, so a null value disables input.
            val enabled = if (field?.enabledLD != null) field?.enabledLD?.value == true else true
            setInputEnabled(enabled)

            // observeForever delivers an already-set value at once, so these observers may run
            // during this call.
            field?.enabledLD?.observeForever(enabledObserver)
            field?.shakeLD?.observeForever(shakeObserver)
            hintVisibleData.observeForever(hintObserver)
            hasTextData.observeForever(drawableObserver)
            textData.observeForever(textObserver)
            errorMessageData.observeForever(errorObserver)

            val editText = fieldBinding.editTextOtherAddress?.editText
            // When field or its value is null, fall back to the Next action and plain text input.
            editText?.imeOptions = field?.imeAction ?: EditorInfo.IME_ACTION_NEXT
            editText?.inputType = field?.inputType ?: InputType.TYPE_CLASS_TEXT

            val autoCompleteOtherAddress = fieldBinding.autoCompleteOtherAddress
            // The dropdown is attached only if the layout has the autocomplete view and the field
            // has at least one option.
            if (autoCompleteOtherAddress != null && !field?.options.isNullOrEmpty()) {
                // A threshold of 1 offers suggestions after the first typed character.
                autoCompleteOtherAddress.threshold = 1
                val list = field?.options?.map { it.text }?.toList().orEmpty()
                autoCompleteOtherAddress.setAdapter(
                    ArrayAdapter(itemView.context, android.R.layout.simple_list_item_1, list)
                )
                // The listener reads the holder's item again at click time rather than keeping
                // this one.
                autoCompleteOtherAddress.onItemClickListener = OptionClickListener(this, editText, this@AddressFieldViewHolder)
            }
        }
    }

    /**
     * Disabling also empties any existing text, e.g. a disabled field holding "12B" becomes empty
     * and unfocusable; the error display is turned off whether enabling or disabling.
     */
    fun setInputEnabled(enabled: Boolean) {
        fieldBinding.editTextOtherAddress?.editText?.let { editText ->
            if (!enabled && editText.text?.isNotEmpty() == true) {
                editText.setText("")
            }
            editText.isFocusable = enabled
            editText.isFocusableInTouchMode = enabled
            editText.isClickable = enabled
            editText.isLongClickable = enabled
            editText.isCursorVisible = enabled
        }
        fieldBinding.editTextOtherAddress?.isErrorEnabled = false
    }

    /**
     * Detaches from whichever item the holder refers to now, using the same observer objects that
     * onPrimaryAction registered.
     */
    override fun onSecondaryAction() {
        item?.run {
            field?.shakeLD?.removeObserver(shakeObserver)
            field?.enabledLD?.removeObserver(enabledObserver)
            hintVisibleData.removeObserver(hintObserver)
            hasTextData.removeObserver(drawableObserver)
            textData.removeObserver(textObserver)
            errorMessageData.removeObserver(errorObserver)
        }
    }

    /**
     * The emitted value is ignored; each emission plays a 400 ms horizontal wiggle whose offsets
     * shrink from ±25 to ±15 to ±6 before returning to 0.
     */
    val shakeObserver = Observer<Void?> {
        fieldBinding.root?.let { rootView ->
            ObjectAnimator.ofFloat(
                rootView,
                "translationX",
                0f,
                25f,
                -25f,
                25f,
                -25f,
                15f,
                -15f,
                6f,
                -6f,
                0f
            ).setDuration(400).start()
        }
    }

    /**
     * Kind 1 selects the enabled branch in FieldObserver.onChanged.
     */
    val enabledObserver = FieldObserver<Boolean?>(1, this)

    /**
     * Kind 0 selects the compound-drawable branch.
     */
    val drawableObserver = FieldObserver<Boolean?>(0, this)

    /**
     * Mirrors the item's text into the autocomplete view, then opens the dropdown only when the
     * item has focus, the text is non-empty and some option's text contains it; contains is
     * case-sensitive, so "Fl" matches "Flat" but "fl" does not.
     */
    val textObserver = Observer<CharSequence?> { text ->
        fieldBinding.autoCompleteOtherAddress?.setText(text)

        if (item?.hasFocus == true && text != null && text.isNotEmpty()) {
            val option =
                item?.field?.options?.find { option -> option.text?.contains(text) == true }
            if (option != null) {
                fieldBinding.autoCompleteOtherAddress?.showDropDown()
            }
        }
    }

    /**
     * Kind 2 selects the hint-visibility branch.
     */
    val hintObserver = FieldObserver<Boolean?>(2, this)

    /**
     * A null error hides the error view; any non-null string, even an empty one, shows it.
     */
    val errorObserver = Observer<String?> { error ->
        fieldBinding.errorView?.isVisible = error != null
        fieldBinding.errorView?.text = error
    }

    /**
     * Routes one observed value to one of three view updates by kind; kinds other than 0, 1 and 2
     * do nothing.
     */
    class FieldObserver<T>(val kind: Int, val holder: AddressFieldViewHolder) : Observer<T> {
        override fun onChanged(t: T) {
            when (kind) {
                0 -> {
                    // Only true counts; false and null both clear the drawables.
                    val hasText = t == true
                    val editText = holder.fieldBinding.editTextOtherAddress?.editText
                    if (hasText) {
                        // Restores the drawables captured when the holder was created.
                        editText?.setCompoundDrawablesRelative(
                            holder.compoundDrawables?.getOrNull(0),
                            holder.compoundDrawables?.getOrNull(1),
                            holder.compoundDrawables?.getOrNull(2),
                            holder.compoundDrawables?.getOrNull(3)
                        )
                    } else {
                        editText?.setCompoundDrawablesRelative(null, null, null, null)
                    }
                }
                1 -> {
                    val enabled = t == true
                    holder.setInputEnabled(enabled)
                    // The disabled overlay is visible exactly when input is disabled.
                    holder.fieldBinding.disabledView?.visibility =
                        if (enabled) View.GONE else View.VISIBLE
                }
                2 -> {
                    val visible = t == true
                    // If the layout has no rootLayout, the hint's visibility is not changed at
                    // all.
                    holder.fieldBinding.let { binding ->
                        binding.rootLayout?.let { rootLayout ->
                            val transition = Fade().apply {
                                duration = 200
                                // The fade is limited to the view with id image.
                                addTarget(R.id.image)
                            }
                            // Must run before the visibility change so the transition captures it.
                            TransitionManager.beginDelayedTransition(rootLayout, transition)
                            binding.hintView.visibility = if (visible) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a pick from the autocomplete dropdown.
     */
    class OptionClickListener(
        item: AddressTextFieldItem,
        private val editText: EditText?,
        private val holder: AddressFieldViewHolder,
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Entries that are not Strings are ignored.
            val text = parent.getItemAtPosition(position) as? String
            if (text != null) {
                editText?.setText(text)
                // Requires the holder to still have an item when the click arrives, or the !!
                // throws.
                holder.item!!.run {
                    // The flag is set before showValidationError runs, so that call sees
                    // suppressError as true.
                    suppressError = true
                    showValidationError()
                    field?.let {
                        // Reports the field's identifier with the chosen text; nothing is reported
                        // when field is null.
                        interaction.onFieldChanged(it.identifier, text)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
