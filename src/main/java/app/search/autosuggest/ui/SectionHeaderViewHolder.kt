package app.search.autosuggest.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.fragment.listeners.SearchItemListener
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class SectionHeaderViewHolder(viewGroup: ViewGroup, interaction: SearchItemListener? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_section_header_v14,
        viewGroup, false)) {
    // Both text views are nullable because the lookup may not find them in every layout variant.
    val header: ZTextView? = itemView.findViewById(R.id.header)
    val sectionTitle: ZTextView? = itemView.findViewById(R.id.sectionHeaderTitle)
    // The listener is kept so binders can reach it through the holder.
    val interaction = interaction
}
