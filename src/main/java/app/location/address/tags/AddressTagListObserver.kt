/*
 * Reacts to changes of the selected address tag by trimming or refilling the tag group's adapter.
 * showSaveOnly records which of the two states the list is in, so repeated changes of the same
 * kind do nothing.
 */
package app.location.address.tags

import androidx.lifecycle.Observer
import app.address.tag.viewmodel.AddressTagGroupItem
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection

class AddressTagListObserver<T>(val viewModel: AddressTagGroupItem?) : Observer<AddressTag> {
    override fun onChanged(t: AddressTag?) {
        // A default tag removes the other tags from the adapter; any other tag inserts the non-default ones again
        viewModel?.apply {
            // Example: with 4 items, picking a default tag while showSaveOnly is true calls
            // removeItemRange with 0 and 3, then clears the flag.
            if (t?.default == true && showSaveOnly) {
                adapter.also {
                    val oldSize = it.itemCount
                    it.removeItemRange(0, oldSize - 1)
                }
                showSaveOnly = false
            } else if (t?.default != true && !showSaveOnly) {
                // Non-default tags are wrapped with the field's current selection LiveData and
                // enabled flag, then inserted at position 0. If tagField is null, nothing is
                // inserted and showSaveOnly stays false.
                tagField?.let { tag ->
                    adapter.also { adapter ->
                        tag.list.filterNot { it.default }.map {
                            AddressTagWithSelection(
                                it,
                                tag.selectedAddressTag,
                                tag.tagsEnabled
                            )
                        }
                            .toList().let {
                                adapter.insertItems(it, 0)
                            }
                    }
                    showSaveOnly = true
                }
                // This runs even when tagField is null. AddressTagViewHolder's scrollObserver then
                // scrolls the tag list to position 0.
                selectedIndexEvent.value = 0
            }
        }
    }
}
