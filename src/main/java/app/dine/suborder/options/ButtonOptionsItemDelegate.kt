/*
 * Creates holders for single option buttons. Each ButtonOptionsItemView gets this delegate's
 * interaction at construction and no forwarder, so its clicks carry the item's own index, not an
 * adapter position.
 */
package app.dine.suborder.options

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData

class ButtonOptionsItemDelegate(
    val interaction: ButtonOptionsItemView.Interaction? = null
) : CardWidthRenderer<DineButtonOptionsSingleSelectItemData>(DineButtonOptionsSingleSelectItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<DineButtonOptionsSingleSelectItemData> {
        return DelegatingViewHolder(
            ButtonOptionsItemView(parent.context, interaction = interaction)
        )
    }
}
