/*
 * Holds the single tag view, found by id, and an optional listener. SingleTagClickListener reports
 * the tapped action item through SingleTagInteraction.
 */
package app.ui.text.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.action.ActionItemData

class SingleTagViewHolder(itemView: View, internal val listener: SingleTagInteraction?) :
    RecyclerView.ViewHolder(itemView) {
    val tag: ZTag = itemView.findViewById(R.id.singleTagSnippetTag)

    interface SingleTagInteraction {
        fun onActionItemSelected(data: ActionItemData)
    }
}
