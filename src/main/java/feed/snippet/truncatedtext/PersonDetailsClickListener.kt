/*
 * Forwards a click to the type-3 person-details callback with the fixed action and the view
 * model's snippet data, which may be null.
 */
package feed.snippet.truncatedtext

import android.view.View
import com.zomato.ui.lib.data.action.ActionItemData

class PersonDetailsClickListener(
    private val action: ActionItemData,
    private val holder: FeedSnippetType3ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onFeedSnippetType3PersonDetailsClicked(
            action,
            holder.viewModel?.snippetData
        )
    }
}
