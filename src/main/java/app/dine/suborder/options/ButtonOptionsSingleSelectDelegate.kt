/*
 * Creates and updates holders for the single-select button options group. createViewHolder first
 * builds the view with this delegate's interaction, then replaces it with a ButtonOptionsForwarder
 * bound to the holder, so clicks report the adapter position. rebindView applies partial-update
 * payloads to the bound view after the normal rebind.
 */
package app.dine.suborder.options

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView

class ButtonOptionsSingleSelectDelegate(
    val interaction: DineButtonOptionsSingleSelectView.Interaction? = null
) : CardWidthRenderer<DineButtonOptionsSingleSelectData>(
    DineButtonOptionsSingleSelectData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<DineButtonOptionsSingleSelectData> {
        val view = DineButtonOptionsSingleSelectView(
            parent.context,
            interaction = interaction
        )
        return DelegatingViewHolder<DineButtonOptionsSingleSelectData>(view).also {
            // Overwrites the interaction given to the constructor; events go out only through the
            // forwarder.
            view.interaction = ButtonOptionsForwarder(this, it)
        }
    }

    override fun rebindView(
        item: DineButtonOptionsSingleSelectData,
        holder: DelegatingViewHolder<DineButtonOptionsSingleSelectData>?,
        payloads: MutableList<Any>
    ) {
        // The normal rebind runs first, and then each payload changes the view in list order.
        super.rebindView(item, holder, payloads)

        // Returns when the holder is null or its view is not a DineButtonOptionsSingleSelectView.
        val view = (holder as? DelegatingViewHolder<*>)
            ?.itemView as? DineButtonOptionsSingleSelectView ?: return

        // UpdateOptionData replaces one option at pos in the inner adapter. LoadingTitleState
        // turns the loading title on or off. Any other payload is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is DineButtonOptionsSingleSelectData.UpdateOptionData -> {
                    view.adapter.updateItem(payload.pos, payload.itemData)
                }

                is DineButtonOptionsSingleSelectData.LoadingTitleState -> {
                    view.showLoadingTitle(payload.flag)
                }
            }
        }
    }
}
