/*
 * Forwards a tap on a single-select option button to the fragment's view model without changing
 * anything. It passes the view index, the option index, the option's action and the whole
 * single-select data, so the model can update the selection. Nothing happens while the view model
 * is null.
 */
package app.dine.suborder.cart.ui

import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class SingleSelectForwarder(private val fragment: DineSuborderCartFragment) : DineButtonOptionsSingleSelectView.Interaction {
    override fun onOptionClicked(
        viewIndex: Int,
        optionIndex: Int,
        actionItemData: ActionItemData,
        singleSelectData: DineButtonOptionsSingleSelectData
    ) {
        fragment.viewModel?.updateSingleSelect(
            viewIndex,
            optionIndex,
            actionItemData,
            singleSelectData
        )
    }
}
