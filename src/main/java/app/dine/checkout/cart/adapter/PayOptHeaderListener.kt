/*
 * Forwards pay-option header interactions to the fragment's view model: a checkbox click goes to
 * onPayOptionSelected and a user-item click goes to onUserItemSelected. Each call is skipped when
 * its click action is null or the view model is null, while the user item and header data are
 * passed on even if null.
 */
package app.dine.checkout.cart.adapter

import app.dine.checkout.payopt.PayOptHeaderView
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.action.ActionItemData

class PayOptHeaderListener(val fragment: DineCheckoutCartFragment) :
    PayOptHeaderView.PayOptHeaderInteraction {

    override fun onCheckBoxClicked(
        clickAction: ActionItemData?,
        data: ZDineCheckoutPayOptHeaderData?
    ) {
        clickAction?.let {
            fragment.viewModel?.onPayOptionSelected(clickAction, data)

        }
    }

    override fun onUserItemClicked(
        clickAction: ActionItemData?,
        userItem: ZDineUserItem?,
        data: ZDineCheckoutPayOptHeaderData?
    ) {
        clickAction?.let {
            fragment.viewModel?.onUserItemSelected(clickAction, userItem, data)

        }
    }
}
