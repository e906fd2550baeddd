/*
 * Inflates the text-card auto-suggest row without attaching it to the parent. It keeps its
 * nullable title and subtitle views and the optional search listener for the binder to use.
 */
package app.search.autosuggest.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.fragment.listeners.SearchItemListener
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class TextCardViewHolder(viewGroup: ViewGroup, interaction: SearchItemListener? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_text_card_v14, viewGroup, false)) {
    val title: ZTextView? = itemView.findViewById(R.id.title)
    val subTitle: ZTextView? = itemView.findViewById(R.id.subTitle)
    val interaction = interaction
}
