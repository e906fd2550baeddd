/*
 * Holds the views of one accordion row and the item bound to it. A tap on its icon goes through
 * AccordionClickListener to the Interaction, and setExpanded switches the chevron, separator and
 * container between the expanded and collapsed states.
 */
package app.ui.snippet.accordion

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

class AccordionViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    val image = itemView.findViewById<ZRoundedImageView>(R.id.image)
    val icon = itemView.findViewById<ZIconFontTextView>(R.id.icon)
    val subtitle1 = itemView.findViewById<ZTextView>(R.id.subtitle1)
    val subtitle2 = itemView.findViewById<ZTextView>(R.id.subtitle2)
    val container = itemView.findViewById<LinearLayout>(R.id.container)
    val bottomSeparator = itemView.findViewById<View>(R.id.bottomSeperator)
    val topSeparator = itemView.findViewById<View>(R.id.topSeperator)
    val bottomContainerTitle = itemView.findViewById<ZTextView>(R.id.bottomContainerTitle)
    /**
     * Set by the delegate on each bind, and read by setExpanded and the click listener.
     */
    var data: AccordionSnippetDataType1? = null

    init {
        // The listener keeps a reference to this holder, so it reads data when tapped rather than
        // at construction.
        icon.setOnClickListener(AccordionClickListener(this))
    }

    fun setExpanded(shouldExpand: Boolean) {
        if (shouldExpand) {
            // When expanding, the top separator appears only if the bound item has a header; a
            // headerless item expands with no separator.
            topSeparator.visibility = if (data?.header != null) View.VISIBLE else View.GONE
            icon.setText(R.string.icon_font_chevron_up)
            container.visibility = View.VISIBLE
        } else {
            icon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        }
    }


    /**
     * Receives the bound item when the expand icon is tapped. The tap changes nothing in the view
     * by itself: expansion changes only on bind or on a rebind with an expand payload.
     */
    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }

}
