/*
 * RecyclerView holder for an action bar row, carrying the optional listener that
 * ActionItemClickListener calls with each clicked item.
 */
package welvetro.actionbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.views.actionBar.ActionBarItemData

class ActionItemsBarViewHolder(
    itemView: View,
    val listener: ActionBarItemClickListener?
) : RecyclerView.ViewHolder(itemView) {


    interface ActionBarItemClickListener {
        fun onActionItemClicked(item: ActionBarItemData)
    }

    companion object
}
