/*
 * Passes option clicks from DineButtonOptionsSingleSelectView to the delegate's interaction. The
 * position the view reports is replaced with the holder's adapterPosition, while index, action and
 * data pass through unchanged.
 */
package app.dine.suborder.options

import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.zomato.ui.lib.data.action.ActionItemData

class ButtonOptionsForwarder(
    private val delegate: ButtonOptionsSingleSelectDelegate,
    private val holder: DelegatingViewHolder<*>
) : DineButtonOptionsSingleSelectView.Interaction {

    override fun onOptionClicked(
        position: Int,
        index: Int,
        actionItemData: ActionItemData,
        data: DineButtonOptionsSingleSelectData
    ) {
        // The interaction is read on each click, so if it is null the click is dropped.
        delegate.interaction?.onOptionClicked(
            holder.adapterPosition,
            index,
            actionItemData,
            data
        )
    }
}
