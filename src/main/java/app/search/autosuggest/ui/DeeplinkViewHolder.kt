/*
 * Inflates the deeplink auto-suggest row without attaching it to the parent. It exposes the row's
 * button and the search listener, which DeeplinkClickListener reads when the button is tapped.
 */
package app.search.autosuggest.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.fragment.listeners.SearchItemListener
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton

class DeeplinkViewHolder(viewGroup: ViewGroup, interaction: SearchItemListener? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
        .inflate(R.layout.layout_auto_suggest_deeplink_v14, viewGroup, false)) {
    // Nullable because the lookup may return null for this id.
    val deeplinkButton: ZButton? = itemView.findViewById(R.id.deeplink_button)

    val interaction = interaction
}
