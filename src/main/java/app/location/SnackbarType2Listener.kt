/*
 * Forwards type-2 offer snackbar interactions to the cart presenter, together with the offer data
 * fixed at construction. The stepper and the bottom button both call onOfferButtonClicked, so the
 * presenter tells them apart only by the button passed. A container click asks to show the offer
 * snackbar, and a null presenter drops everything.
 */
package app.location

import app.menucart.listeners.OfferSnackBarCallbacks as OfferSnackbarCallbacks
import app.snippet.snackbar.type2.view.SnackbarSnippetType2View
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarType2Listener(
    private val cartPresenter: OfferSnackbarCallbacks?,
    private val offerData: OfferSnackBarData?
) : SnackbarSnippetType2View.Interaction {

    override fun onStepperChanged(type: SnackbarSnippetDataType2?) {
        cartPresenter?.onOfferButtonClicked(type?.rightButtonData, offerData)
    }

    override fun onContainerClicked(type: SnackbarSnippetDataType2?) {
        cartPresenter?.showOfferSnackbar(offerData)
    }

    override fun onBottomButtonClicked(type: SnackbarSnippetDataType2?) {
        cartPresenter?.onOfferButtonClicked(type?.button, offerData)
    }
}
