/*
 * Passes a click to the holder's interaction with the holder's bound item, and ignores clicks made
 * before any item is bound.
 */
package app.ui.snippet.accordion

import android.view.View

class AccordionClickListener(val holder: AccordionViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.data?.let {
            holder.interaction.onAccordionSnippetType1ExpandClicked(it)
        }
    }
}
