/*
 * Forwards a sub-order header's expand or collapse toggle, with its data and adapter position, to
 * the fragment's view model. The toggle is dropped when the view model is null.
 */
package app.dine.history.orderdetails.callbacks

import app.dine.suborder.header.SubOrderHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment

class SubOrderHeaderListener(private val fragment: DineHistoryOrderFragment) : SubOrderHeaderView.Interaction {
    override fun onExpandChanged(
        data: ZDineMenuSubOrderHeaderData,
        position: Int,
        expand: Boolean
    ) {
        fragment.viewModel?.onSubOrderToggled(data, position, expand)
    }

}
