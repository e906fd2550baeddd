/*
 * On each click, sends the preset text to the holder's search listener with the renderer data's
 * recent-search data, secondary actions and the given action item's postback params. Nothing
 * happens when the holder has no listener.
 */
package app.search.autosuggest.ui

import android.view.View
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DeeplinkClickListener(val text: String, val holder: DeeplinkViewHolder, val renderData: AutoSuggestDeeplinkRenderer.Data, val actionItem: ActionItemData?) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.interaction?.onRecentSearchSelected(text, renderData.data.recentSearchData,
                renderData.data.secondaryClickActions, (actionItem?.actionData as? DeeplinkActionData)?.postbackParams)
    }
}
