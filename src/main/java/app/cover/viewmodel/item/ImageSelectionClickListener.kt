/*
 * Delayed-click callback that passes a row's data to the listener unless its isSet is 1.
 */
package app.cover.viewmodel.item

import android.view.View
import app.delayclick.DelayedClickListener

class ImageSelectionClickListener(val itemViewModel: ImageSelectionItemViewModel) : DelayedClickListener.ClickCallback {
    override fun onClick(view: View?) {
        // A null selectedItem also passes this test, and the let below then skips it.
        if (itemViewModel.selectedItem?.isSet != 1) {
            itemViewModel.selectedItem?.let {
                itemViewModel.listener?.onImageSelected(it)
            }
        }
    }

}
