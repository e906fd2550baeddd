/*
 * Item view model for a row of address tags: setItem turns an AddressTagField into the adapter's
 * item list, and child callbacks are relayed to an AddressTagGroupInteraction. The adapter's two
 * delegates receive this object as both tag and text-field interaction, so every child event
 * arrives here. Text-field events are forwarded only while the selected tag is a default tag. Tag
 * taps and dismissals pass through unconditionally. A single AddressField, fieldData, is shared by
 * every text item the adapter shows.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.address.ui.delegate.AddressTagItemAdapter
import app.address.ui.delegate.TagWithTextDelegate
import app.analytics5.SingleLiveEvent
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import ui.rv.snap.BaseViewModel

class AddressTagGroupItem(private val interaction: AddressTagGroupInteraction,
                          lifecycleOwner: LifecycleOwner)
    : BaseViewModel<AddressTagField?>(), AddressTextFieldItem.AddressTextFieldInteraction, AddressTagItem.AddressTagInteraction {
    var tagField: AddressTagField? = null
    /**
     * Shared by every AddressTagWithText built in setItem; its text is overwritten from tagText on
     * each non-null setItem.
     */
    private val fieldData: AddressField
    val selectedIndexEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * False only when the selected tag is a default tag; otherwise true.
     */
    var showSaveOnly = true

    /**
     * A null tagField leaves the adapter's items unchanged but still clears tagField and calls
     * notifyChange.
     */
    override fun setItem(tagField: AddressTagField?) {
        this.tagField = tagField
        tagField?.also { field ->
            fieldData.text = field.tagText
            val selected = field.selectedAddressTag.value
            // Example with Home and Work as non-default tags and Other as the default tag: if
            // Other is selected, only Other is shown as a text item; otherwise Home and Work are
            // shown as selectable items and Other as a text item.
            if (selected != null && selected.default) {
                adapter.replaceItems(field.list
                        .filter { it.default } //only the default tag is shown
                        .map { AddressTagWithText(it, field.selectedAddressTag, field.tagsEnabled, fieldData) })
                showSaveOnly = false
            } else {
                adapter.replaceItems(field.list
                        .map { if (!it.default) AddressTagWithSelection(it, field.selectedAddressTag, field.tagsEnabled) else AddressTagWithText(it, field.selectedAddressTag, field.tagsEnabled, fieldData) })
                showSaveOnly = true
            }
        }
        notifyChange()
    }

    override fun onFieldFocused(identifier: String, text: String) {
        tagField?.selectedAddressTag?.value
                ?.takeIf { it.default } //only the default tag forwards text field events
                ?.also { interaction.onDefaultTagChanged(it, text) }
    }

    override fun onTagDismissed() {
        interaction.onTagDismissed()
    }

    override fun onFieldFocusLost(identifier: String, text: String) {
        tagField?.selectedAddressTag?.value
                ?.takeIf { it.default } //only the default tag forwards text field events
                ?.also { interaction.onDefaultTextChanged(it, text) }
    }

    override fun onEditRequested(identifier: String) {
        // An edit request from a child is relayed as a tag dismissal.
        interaction.onTagDismissed()
    }

    /**
     * Field changes from children are ignored here.
     */
    override fun onFieldChanged(identifier: String, text: String) {
    }

    override fun onFieldTextChanged(identifier: String, text: String, oldText: String) {
        tagField?.selectedAddressTag?.value
                ?.takeIf { it.default } //only the default tag forwards text field events
                ?.also { interaction.onDefaultTextSubmitted(it, text) }
    }

    override fun onTagSelected(tag: AddressTag, selected: Boolean) {
        interaction.onTagSelectionChanged(tag, selected)
    }

    /**
     * Built during construction with this as the interaction, before the init block assigns
     * fieldData.
     */
    val adapter: UniversalAdapter = UniversalAdapter(listOf(
            AddressTagItemAdapter(this, lifecycleOwner),
            TagWithTextDelegate(this, this, lifecycleOwner)))

    init {
        fieldData = AddressField("", "", null, ResourceUtils.getString(R.string.ordersdk_save_as), false, false, "", null, null, null, null, null)
    }

    interface AddressTagGroupInteraction {
        fun onTagSelectionChanged(tag: AddressTag, selected: Boolean)
        fun onTagDismissed()
        fun onDefaultTagChanged(tag: AddressTag, value: String)
        fun onDefaultTextSubmitted(tag: AddressTag, value: String)
        fun onDefaultTextChanged(tag: AddressTag, value: String)
    }
}
