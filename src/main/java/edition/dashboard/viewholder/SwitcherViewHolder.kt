/*
 * Holds the left icon, right icon and text views of a switcher row plus the interaction to notify;
 * this class binds no data and sets no click listeners, so any calls to onSwitchLeft or
 * onSwitchRight come from code outside it.
 */
package edition.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class SwitcherViewHolder(view: View, @JvmField val interaction: SwitcherInteraction) : RecyclerView.ViewHolder(view) {

    val rootView = view
    val leftIcon = view.findViewById<ZIconFontTextView>(R.id.iftv_switcher_left)
    val rightIcon = view.findViewById<ZIconFontTextView>(R.id.iftv_switcher_right)
    val switcherText = view.findViewById<ZTextView>(R.id.tv_switcher)

    interface SwitcherInteraction {
        fun onSwitchLeft(data: EditionSwitchData?, position: Int)
        fun onSwitchRight(data: EditionSwitchData?, position: Int)
    }
}
