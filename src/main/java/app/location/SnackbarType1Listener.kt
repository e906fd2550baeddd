/*
 * Forwards clicks on a type-1 offer snackbar to the cart presenter, adding the offer data fixed at
 * construction. A snippet click reports the snippet's button as dismissed, an action click goes to
 * the secondary handler and a tag click to the primary one. A null presenter drops every click.
 */
package app.location

import app.menucart.listeners.OfferSnackBarCallbacks as OfferSnackbarCallbacks
import app.snackbar.snippet.SnackbarSnippetView
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1

class SnackbarType1Listener(
    private val cartPresenter: OfferSnackbarCallbacks?,
    private val offerData: OfferSnackBarData?
) : SnackbarSnippetView.Interaction {

    override fun onSnippetClicked(type: SnackbarSnippetDataType1?) {
        cartPresenter?.onOfferButtonDismissed(type?.button, offerData)
    }

    override fun onActionClicked(data: ActionItemData?) {
        cartPresenter?.onActionSecondaryClicked(data)
    }

    override fun onTagClicked(data: ActionItemData?) {
        cartPresenter?.onActionClicked(data)
    }
}
