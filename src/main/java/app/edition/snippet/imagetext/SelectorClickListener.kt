/*
 * Forwards a click to the holder's interaction, passing the bound data and the holder's adapter
 * position read at click time.
 */
package app.edition.snippet.imagetext

import android.view.View
import com.zomato.library.edition.misc.models.EditionSelectorData

class SelectorClickListener(
    private val holder: SelectorViewHolder,
    private val data: EditionSelectorData
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.interaction.onItemSelected(data, holder.adapterPosition)
    }
}
