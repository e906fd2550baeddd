/*
 * Holds a selector row's root, title, subtitle and tag views, each found once by id. It also
 * carries the SelectorInteraction that SelectorClickListener calls with the row's data and
 * position.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView

class SelectorViewHolder(itemView: View, val interaction: SelectorInteraction) :
    RecyclerView.ViewHolder(itemView) {

    val rootView: View = itemView
    val titleView: ZTextView = itemView.findViewById(R.id.tv_edition_selector_title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.tv_edition_selector_sub_title)
    val tagView: ZTag = itemView.findViewById(R.id.tag_edition_selector)

    /**
     * Receives the selected item and its adapter position, which can be RecyclerView.NO_POSITION
     * if the row is unbound.
     */
    interface SelectorInteraction {
        fun onItemSelected(data: EditionSelectorData, position: Int)
    }
}
