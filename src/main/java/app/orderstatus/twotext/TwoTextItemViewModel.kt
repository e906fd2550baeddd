/*
 * View model for one two-text row, carrying only an optional PayloadListener, stored as
 * repository.
 */
package app.orderstatus.twotext

import app.collapse.listener.PayloadListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext.TwoTextItemData

class TwoTextItemViewModel(
    val repository: PayloadListener? = null
) : BaseItemViewModel<TwoTextItemData>() {

}
