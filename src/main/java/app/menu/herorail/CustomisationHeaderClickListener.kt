/*
 * Click listener for a customisation header row that reports the tapped row's position.
 */
package app.menu.herorail

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData

class CustomisationHeaderClickListener(
        val holder: MenuCustomisationHeaderViewHolder,
        data: MenuCustomisationHeaderData,
        expandedViewSize: Int) :
        View.OnClickListener {
    /**
     * adapterPosition is read at click time, so it reflects the holder's current place, or
     * NO_POSITION if unbound.
     */
    override fun onClick(v: View?) {
        holder.interaction.onPositionClicked(holder.adapterPosition)
    }
}
