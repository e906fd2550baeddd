/*
 * Per-row view model. setItem stores the bound ImageSelectionData and calls notifyChange so the
 * bound views refresh. ImageSelectionClickListener later reads selectedItem and listener from it.
 */
package app.cover.viewmodel.item

import com.application.zomato.user.cover.model.data.ImageSelectionData
import ui.rv.snap.BaseViewModel

class ImageSelectionItemViewModel(val listener: ImageSelectionListener?) : BaseViewModel<Any?>() {
    var selectedItem: ImageSelectionData? = null

    override fun setItem(item: Any?) {
        selectedItem = (item as ImageSelectionData?)
        notifyChange()
    }

    interface ImageSelectionListener {
        fun onImageSelected(imageData: ImageSelectionData)
    }
}
