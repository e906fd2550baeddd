/*
 * Holder for a tag that carries editable text. onPrimaryAction clears the field's error, sets the
 * editor to a Done action with sentence capitalisation, and starts a forever observer on the tag's
 * selected LiveData. onSecondaryAction stops that observer. When the selection equals this
 * holder's tag, the text field takes focus.
 */
package app.location.address.tags

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import app.address.tag.viewmodel.AddressTagWithTextItem
import ui.rv.snap.BaseViewHolder
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText

class AddressTagTextViewHolder(
    val itemBinding: LayoutLocationTagItemWithTextBinding?, viewModel: AddressTagWithTextItem?
) : BaseViewHolder<AddressTagWithText, AddressTagWithTextItem>(itemBinding!!, viewModel),
    SnippetActionCallbacks {

    override fun onPrimaryAction() {
        itemBinding?.textLayout?.editTextOtherAddress?.let {
            it.isErrorEnabled = false
        }

        itemBinding?.textLayout?.editTextOtherAddress?.editText?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        // observeForever is not tied to any lifecycle. This observer stays attached, and keeps
        // this holder reachable, until onSecondaryAction removes it.
        viewModel?.tag?.selectedAddressTag?.observeForever(selectedTagObserver)
    }

    override fun onSecondaryAction() {
        viewModel?.tag?.selectedAddressTag?.removeObserver(selectedTagObserver)
    }

    /**
     * Uses == on AddressTag, so equality of the tag values decides which holder requests focus. A
     * null selection is ignored.
     */
    val selectedTagObserver = object : Observer<AddressTag> {
        override fun onChanged(t: AddressTag?) {
            if (t != null && t == viewModel?.tag?.addressTag) {
                itemBinding?.textLayout?.editTextOtherAddress?.editText?.requestFocus()
            }
        }
    }
}
