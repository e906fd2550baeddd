/*
 * Click listener that passes its button data and the holder's current adapter position to the
 * holder's interaction; null data ignores the click.
 */
package app.edition.snippet.imagetext

import android.view.View
import com.zomato.library.edition.misc.models.EditionButtonData

class ButtonClickHandler(private val holder: EditionButtonViewHolder, private val data: EditionButtonData?): View.OnClickListener {
    override fun onClick(v: View?) {
        data?.let { holder.interaction.onItemClick(it, holder.adapterPosition) }
    }
}
