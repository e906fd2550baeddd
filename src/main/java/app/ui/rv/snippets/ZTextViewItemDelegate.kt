/*
 * Inflates item_res_text_generic for ZTextViewItemRendererData items and wraps it in a
 * TextItemViewHolder that gets the optional click listener, on a data-binding renderer base.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.text.item.TextItemViewHolder
import app.ui.text.item.TextItemViewHolder.ItemClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class ZTextViewItemDelegate(
    var interaction: ItemClickListener? = null
) : DataBindingRenderer<ZTextViewItemRendererData>(
    ZTextViewItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TextItemViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_res_text_generic, parent, false),
            listener = interaction
        )
    }
}
