/*
 * Holds the title, subtitle and action-button views of one action-sheet row. The views are looked
 * up once at construction, and the holder also keeps an optional listener that row clicks are
 * reported to.
 */
package app.actionsheet.buttons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData

class ActionButtonViewHolder(val rootView: View, val actionListener: OnActionClickListener? = null) : RecyclerView.ViewHolder(rootView) {
    val titleView = rootView.findViewById<ZTextView>(R.id.title)
    val subtitleView = rootView.findViewById<ZTextView>(R.id.subtitle)
    val actionButton = rootView.findViewById<ZIconFontTextView>(R.id.action_button)

    /**
     * ButtonClickListener calls this only when the row has a click action.
     */
    interface OnActionClickListener {
        fun onActionClick(actionItem: ActionItemData?)
    }
}
