/*
 * View model for one token row, carrying only an optional PayloadListener, stored as repository.
 */
package app.orderstatus.token

import app.collapse.listener.PayloadListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem.OrderTokenItemData

class TokenItemViewModel(
    val repository: PayloadListener? = null
) : BaseItemViewModel<OrderTokenItemData>() {

}
