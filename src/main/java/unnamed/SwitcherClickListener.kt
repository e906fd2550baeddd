package unnamed

import android.view.View
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import edition.dashboard.viewholder.SwitcherViewHolder

/**
 * A tap on one of the switcher's two icons: side 0 is the left action, 1 the right one. The
 * holder's interaction gets that side's data and the holder's position at the time of the tap.
 */
class SwitcherClickListener(
    private val side: Int,
    private val holder: SwitcherViewHolder,
    private val data: EditionSwitcherModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (side == 0) {
            holder.interaction.onSwitchLeft(data.leftAction, holder.adapterPosition)
        } else {
            holder.interaction.onSwitchRight(data.rightAction, holder.adapterPosition)
        }
    }
}
