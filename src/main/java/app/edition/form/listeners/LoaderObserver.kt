/*
 * Observer that switches the loading indicator on the input row whose position was last stored as
 * pendingErrorCode in the view model, and refreshes that row only when the flag really changes.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import androidx.lifecycle.Observer

class LoaderObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        // The value is cast straight to Boolean, so this observer must only be attached to a
        // Boolean source.
        val show = data as Boolean
        val adapter = fragment.adapter
        fragment.viewModel.pendingErrorCode?.let {
            val item = adapter.getItemOrNull(it) as? EditionZAPIDataInputTypeData
            val id = item?.editionInputTextData?.id
            if (id != null) {
                // The row is found again by its input id, so the loader lands on the row with that
                // id even if the items have shifted since the position was stored.
                val mIndex = adapter.items.indexOfFirst {
                    it is EditionZAPIDataInputTypeData
                            && it.editionInputTextData.id == id
                }
                val matchedItem = adapter.getItemOrNull(mIndex) as? EditionZAPIDataInputTypeData
                if (matchedItem != null && matchedItem.showLoader != show) {
                    matchedItem.showLoader = show
                    adapter.notifyItemChanged(mIndex)
                }
            }
        }
    }
}
