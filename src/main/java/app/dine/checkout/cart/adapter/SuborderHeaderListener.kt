/*
 * Passes each sub-order header expand or collapse, with its data, position and new expanded state,
 * to onSubOrderToggled on the fragment's view model; nothing happens while the view model is null.
 */
package app.dine.checkout.cart.adapter

import app.dine.suborder.header.SubOrderHeaderView
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

class SuborderHeaderListener(val fragment: DineCheckoutCartFragment) : SubOrderHeaderView.Interaction {

    override fun onExpandChanged(
        data: ZDineMenuSubOrderHeaderData,
        position: Int,
        isExpanded: Boolean
    ) {
        fragment.viewModel?.onSubOrderToggled(data, position, isExpanded)
    }
}
