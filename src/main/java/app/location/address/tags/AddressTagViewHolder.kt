/*
 * Holder for the tag group row. onPrimaryAction attaches three forever observers to the view
 * model's LiveData, and onSecondaryAction removes the same three, so the calls must come in pairs.
 * Selected-tag changes go to AddressTagListObserver, which edits the nested adapter. Invalid-tag
 * signals shake the tag list, and selected-index events scroll it.
 */
package app.location.address.tags

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import app.address.tag.viewmodel.AddressTagGroupItem
import ui.rv.snap.BaseViewHolder
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.databinding.LayoutLocationTagBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField

class AddressTagViewHolder(
    val itemBinding: LayoutLocationTagBinding?,
    viewModel: AddressTagGroupItem?
) : BaseViewHolder<AddressTagField, AddressTagGroupItem>(itemBinding!!, viewModel),
    SnippetActionCallbacks {

    /**
     * Shares this holder's view model, so it edits the adapter that tagsRecyclerView is showing.
     */
    val tagObserver = AddressTagListObserver<AddressTag>(viewModel)

    val invalidTagsObserver = Observer<Void> {
        itemBinding?.tagsRecyclerView?.apply {
            // Shakes the list. translationX moves through ±25, ±15 and ±6 over 400 ms and ends at
            // 0, so the list is not left offset.
            ObjectAnimator.ofFloat(
                this,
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

    val scrollObserver = Observer<Int> { position ->
        position?.let {
            itemBinding?.tagsRecyclerView?.scrollToPosition(position)
        }
    }

    override fun onPrimaryAction() {
        // If viewModel or tagField is null, the safe calls skip registration here, and the
        // matching removals are skipped as well.
        viewModel?.tagField?.selectedAddressTag?.observeForever(tagObserver)
        viewModel?.tagField?.tagsInvalid?.observeForever(invalidTagsObserver)
        viewModel?.selectedIndexEvent?.observeForever(scrollObserver)
    }

    override fun onSecondaryAction() {
        viewModel?.tagField?.selectedAddressTag?.removeObserver(tagObserver)
        viewModel?.tagField?.tagsInvalid?.removeObserver(invalidTagsObserver)
        viewModel?.selectedIndexEvent?.removeObserver(scrollObserver)
    }
}
