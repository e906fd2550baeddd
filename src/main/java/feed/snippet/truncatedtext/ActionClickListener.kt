/*
 * Forwards a click to the holder's listener as a type-11 click that carries this fixed action,
 * with null as the data argument. The holder's own button click passes its snippet data instead.
 */
package feed.snippet.truncatedtext

import android.view.View
import com.zomato.ui.lib.data.action.ActionItemData

class ActionClickListener(
    private val action: ActionItemData,
    private val holder: FeedSnippetType11ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onFeedType11Clicked(
            action,
            null
        )
    }
}
