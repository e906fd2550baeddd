/*
 * Handles a tap on an auto-suggest result row by resolving the deeplink of the row's click action.
 * Only when that deeplink is non-empty is it passed, with the row's recent-search data, secondary
 * actions and postback params, to the search listener.
 */
package app.search.autosuggest.ui

import android.text.TextUtils
import android.view.View
import com.zomato.ui.lib.data.action.DeeplinkActionData

class ClickActionListener(val viewHolder: AutoSuggestResViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val action = viewHolder.autoSuggestData
        val clickActionData = viewHolder.resolveDeeplink(action?.clickAction)
        var clickHandled = false
        if (!TextUtils.isEmpty(clickActionData)) {
            clickHandled = true
            viewHolder.interaction?.onRecentSearchSelected(clickActionData, action?.recentSearchData, action?.secondaryClickActions,
                    (action?.clickAction?.actionData as? DeeplinkActionData)?.postbackParams)
        }
    }
}
