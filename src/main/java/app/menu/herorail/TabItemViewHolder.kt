package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.lib.atom.ZTextView

/**
 * One tab of the customisation (EDV) screen's tab row: a tap on a clickable tab asks the host to
 * select it.
 */
class TabItemViewHolder(
    itemView: View,
    private val interaction: TabItemInteraction?
) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val iconView: ZTextView = itemView.findViewById(R.id.icon)
    val backgroundView: View = itemView.findViewById(R.id.background)
    val colorView: ZTriangle = itemView.findViewById(R.id.triangle)

    /** Whether a tap selects this tab; the delegate sets it from the tab's data on every bind. */
    var clickable: Boolean = true

    init {
        itemView.setOnClickListener {
            val position = adapterPosition
            if (clickable && position != RecyclerView.NO_POSITION) {
                interaction?.selectTab(position, false)
            }
        }
    }

    interface TabItemInteraction {
        fun selectTab(i: Int, forceSelect: Boolean)
    }
}
