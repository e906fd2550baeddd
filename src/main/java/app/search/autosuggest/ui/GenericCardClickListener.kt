/*
 * Click handler for a generic autosuggest card that forwards each tap to the holder's search
 * callback.
 */
package app.search.autosuggest.ui

import android.view.View

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer

class GenericCardClickListener(
    private val holder: GenericCardViewHolder,
    private val actionItem: ActionItemData?,
    private val renderData: AutoSuggestionGenericRenderer.Data
) : View.OnClickListener {

    /**
     * The deeplink branch passes the url along with the card's recent search data, secondary click
     * actions and postback params. The fallback runs both when the action is not a
     * DeeplinkActionData and when its url is null or empty; a null callback or a null action item
     * leaves the tap unhandled.
     */
    override fun onClick(v: View?) {
        // A non-empty deeplink opens the recent search; otherwise the action item itself is handled
        (actionItem?.actionData as? DeeplinkActionData)?.let { deeplinkData ->
            deeplinkData.url?.takeIf { it.isNotEmpty() }?.let {
                holder.callback?.onRecentSearchSelected(
                    it,
                    renderData.data.recentSearchData,
                    renderData.data.secondaryClickActions,
                    (actionItem?.actionData as? DeeplinkActionData?)?.postbackParams
                )
            } ?: run {
                actionItem?.let {
                    holder.callback?.onActionItemClicked(actionItem)
                }
            }
        } ?: run {
            actionItem?.let {
                holder.callback?.onActionItemClicked(actionItem)
            }
        }
    }
}
