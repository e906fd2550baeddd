/*
 * Creates ZV2ImageTextSnippetType27 holders and handles partial rebinds. createViewHolder wraps
 * the snippet in a DataViewHolder. rebindView first runs the base rebind, then writes the count
 * from each ItemCount payload into both the bound data's stepper and the ZStepper with id stepper.
 * A count change can therefore reach the screen without a full bind.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.count.ItemCount
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27

class ImageTextType27Delegate(val interaction: ZV2ImageTextSnippetType27.Interaction? = null, viewType: Int = 1) :
    CardWidthRenderer<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType27> {
        val type27Snippet = ZV2ImageTextSnippetType27(parent.context, interaction = interaction)
        return DataViewHolder(type27Snippet, type27Snippet)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType27, holder: DelegatingViewHolder<ZV2ImageTextSnippetDataType27>?,
        payloads: MutableList<Any>
    ) {
        // Because the base rebind runs first, the count written below is applied last.
        super.rebindView(item, holder, payloads)
        holder?.itemView?.let {
            if (it is ZV2ImageTextSnippetType27) {
                // Payloads of other types are ignored, and an empty list does nothing beyond the
                // base rebind. Several ItemCount payloads are applied in order, so the last one
                // wins: counts 2 then 3 leave 3.
                payloads.forEach { payload ->
                    when (payload) {
                        is ItemCount -> {
                            // Keeping boundData in step means a later read of the bound data gives
                            // the new count; the safe calls skip this when nothing is bound or the
                            // data has no stepper.
                            it.boundData?.stepper?.count = payload.count
                            // This expects a ZStepper with id stepper in the view; if the lookup
                            // returns null, this assignment throws.
                            it.findViewById<ZStepper>(R.id.stepper).count = payload.count
                        }
                    }
                }
            }
        }
    }
}
